/*
 * Asks a CGI server, one queued module at a time, whether an updated native library exists, and
 * hands any answer on for download. getUpdateInfo takes ModuleRequest entries from the head of
 * updateQueue and builds a query URL from the LocalConfigManager config. It fetches that URL
 * through fetchFromCgi, which tries the main host and then a bk-prefixed backup. It checks the
 * reply with isValidJsonData, turns it into an UpdateInfo in saveJsonData, then notifies the
 * updater's monitor. startThread runs this work on a CgiThreadLoop thread, and the moduleName,
 * moduleVersion and updateVersion fields are reset per request to feed every report made while it
 * is handled.
 */
package com.tencent.moduleupdate;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.tencent.qqlive.mediaplayer.utils.Logger;

public class UpdateAssembly {
	public Thread fetchThread; // 接收CGI json数据线程
	String moduleName = ""; // 需要更新的模块名称
	String moduleVersion = ""; // 模块版本号
	String updateVersion = ""; // 可以更新的版本号
	boolean started;
	public boolean idle;
	public Object waitMonitor;
	UpdateQueue updateQueue; // 需要向后台请求数据的对象存储队列
	LocalConfigManager cgiParams; // 所需的组网信息对象
	ModuleReporter reporter; // 上报对象
	ModuleUpdater waiter; // 更新模块对象
	ModuleStore callback;
	public Lock lock = new ReentrantLock(); // 锁对象

	/**
	 * Attempts per host: three on the main host, then two on the backup, for at most five requests
	 * per module.
	 */
	private final static int[] retryCounts = { 3, 2 }; // 默认域名与备份域名各自的请求次数
	/**
	 * Indexed by attempt number, not by host. Attempts one and two use 5 s; the third, made only
	 * on the main host, uses 10 s. Three entries cover the largest retry count.
	 */
	private final static int[] connectTimeouts = { 5*1000, 5 * 1000, 10 * 1000 }; // 连接超时时间
	/**
	 * Indexed the same way as connectTimeouts: 10 s for the first two attempts and 15 s for a
	 * third.
	 */
	private final static int[] socketTimeouts = { 10 * 1000, 10 * 1000, 15 * 1000 }; // 数据服务器响应时间

	/**
	 * 初始化对象
	 */
	public UpdateAssembly(ModuleUpdater updater, LocalConfigManager conigManager, UpdateQueue myQueue, ModuleStore store) {
		updateQueue = myQueue;
		waitMonitor = new Object();
		started = false;
		idle = false;
		reporter = ReporterFactory.getReporter();
		waiter = updater;

		callback = store;
		cgiParams = conigManager;
	}

	/**
	 * 逐个向CGI请求队列中模块的更新信息
	 */
	void getUpdateInfo() {
		// The config is refreshed once per batch, before the first URL is built, and only when the
		// queue has entries.
		if (!updateQueue.getItems().isEmpty()) {
			cgiParams.refresh();
			// The loop ends only when the list is empty, which is why each outcome below removes
			// the head entry.
			while (updateQueue.getItems().size() > 0) {
				try {
					String cgiUrl = "";
					// Cleared per request so that a report never carries values from the previous
					// module.
					moduleName = "";
					moduleVersion = "";
					updateVersion = "";
					if (updateQueue.getItems().size() > 0) {
						ModuleRequest request = (ModuleRequest) updateQueue.getItems().get(0);
						// Entries that are null or lack a name or version are discarded without a
						// request or a report.
						if (request == null || TextUtils.isEmpty(request.getName()) || TextUtils.isEmpty(request.getVersion())) {
							updateQueue.getItems().remove(0);
							continue;
						}
						String name = request.getName();
						String version = request.getVersion();
						// Values are appended without encoding after the configured CGI path. That
						// path is followed directly by "&", so it carries the start of the query
						// string itself.
						cgiUrl = "https://" + cgiParams.getConfig().getHost() + cgiParams.getConfig().getCgiPath() + "&app_version_name=" + cgiParams.getConfig().getAppVersionName()
								+ "&app_version_build=" + cgiParams.getConfig().getAppVersionBuild() + "&so_name=" + name + "&so_ver=" + version + "&app_id="
								+ cgiParams.getConfig().getAppId() + "&sdk_version=" + cgiParams.getConfig().getSdkVersion() + "&imei=" + cgiParams.getConfig().getImei() + "&imsi="
								+ cgiParams.getConfig().getImsi() + "&mac=" + cgiParams.getConfig().getMac() + "&numofcpucore=" + cgiParams.getConfig().getCpuCoreCount() + "&cpufreq="
								+ cgiParams.getConfig().getCpuFreq() + "&cpuarch=" + cgiParams.getConfig().getCpuArch() + "&market_id=" + cgiParams.getConfig().getMarketId() + "&randnum="
								+ cgiParams.getConfig().getRandNum() + "&model=" + cgiParams.getConfig().getModel() + "&sysver=" + cgiParams.getConfig().getSysVersion() + "&qq="
								+ cgiParams.getConfig().getQq() + "&device_id=" + cgiParams.getConfig().getDeviceId() + "&guid=" + cgiParams.getConfig().getGuid() + "&platform="
								+ cgiParams.getConfig().getPlatform() + "&sdtfrom=" + cgiParams.getConfig().getSdtFrom();
						Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "添加请求CGI：" + cgiUrl);
						moduleName = request.getName();
						moduleVersion = request.getVersion();
					}
					// cgiUrl stays empty only when the queue emptied after the loop test. This
					// guard avoids fetching an empty URL.
					if (TextUtils.isEmpty(cgiUrl)) {
						if (updateQueue.getItems().size() > 0) {
							updateQueue.getItems().remove(0);
						}
						continue;
					}
					// fetchFromCgi returns "" after all attempts fail, and isValidJsonData rejects
					// that. Exhausted retries therefore end as an invalid-json report with code
					// 286.
					String response = fetchFromCgi(cgiUrl);
					if (!isValidJsonData(response)) {
						if (updateQueue.getItems().size() > 0) {
							updateQueue.getItems().remove(0);
						}
						Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "GetUpdateInfo(): 模块 " + moduleName + " 无效json：" + response);
						reporter.reportAsync(286, 1, 4, 3, moduleVersion, updateVersion, moduleName, 0);
						continue;
					}
					// On false, saveJsonData has already removed the head where needed, so nothing
					// is removed here. On true, the updater waiting on its monitor is woken to
					// handle the new UpdateInfo.
					if (saveJsonData(response)) {
						synchronized (waiter.monitor) {
							waiter.monitor.notify();
						}
						if (updateQueue.getItems().size() > 0) {
							updateQueue.getItems().remove(0);
						}
						reporter.reportAsync(16385, 2, 4, 1, moduleVersion, updateVersion, moduleName, 0);
					}
				} catch (Throwable e) {
					if (updateQueue.getItems().size() > 0) {
						updateQueue.getItems().remove(0);
					}
					Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "GetUpdateInfo(): CGI request failed" + e.toString());
					reporter.reportAsync(512, 1, 4, 2, moduleVersion, updateVersion, moduleName, 0);
				}
			}
		}
	}

	/**
	 * 创建并启动线程 用于CGI数据的收取与处理
	 */
	public void startThread() {
		fetchThread = new Thread(new CgiThreadLoop(this));
		if (fetchThread == null) {
			reporter.reportAsync(12288, 2, 1, 0, "", "", "", 0);
			Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "thread create failed");
			return;
		}				
		fetchThread.start();
	}

	final boolean saveJsonData(String strData) {
		try {
			// replace removes every occurrence of the prefix, not only the leading one.
			// isValidJsonData strips it the same way, so both methods parse the same text.
			if (strData.startsWith("QZOutputJson=")) {
				strData = strData.replace("QZOutputJson=", "");
			}
			JSONObject jsonInfo = new JSONObject(strData);
			// A reply logged as having no upgrade information drops the head and returns false
			// without any report.
			if (jsonInfo.optString("error_msg").equals("no record")) {
				Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "GetUpdateInfo(): 模块 " + moduleName + " 无对应的升级信息");
				if (updateQueue.getItems().size() > 0) {
					updateQueue.getItems().remove(0);
				}
				return false;
			}
			String downloadUrl = jsonInfo.optString("c_so_url");
			String downFileName = jsonInfo.optString("c_so_name");
			String downVersion = jsonInfo.optString("c_so_update_ver");
			// Stored before validation, so the 275 report below carries whatever version the
			// server sent.
			updateVersion = downVersion;
			String downMD5 = jsonInfo.optString("c_so_md5");
			String downRet = jsonInfo.optString("ret");
			// All five fields must be non-empty. optString yields "" for a missing key, so a
			// missing field is treated like an empty one.
			if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(downFileName) || TextUtils.isEmpty(downVersion) || TextUtils.isEmpty(downMD5) || TextUtils.isEmpty(downRet)) {
				Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "SaveJsonData(): json invalid");
				if (updateQueue.getItems().size() > 0) {
					updateQueue.getItems().remove(0);
				}
				reporter.reportAsync(275, 1, 4, 3, 
						moduleVersion, updateVersion, moduleName, 0);
				return false;
			}
			UpdateInfo updateInfo = new UpdateInfo();
			updateInfo.setUrl(downloadUrl);
			updateInfo.setName(downFileName);
			updateInfo.setVersion(downVersion);
			updateInfo.setMd5(downMD5);
			updateInfo.setRet(downRet);
			// The UpdateInfo goes through the queue's add method. The caller removes the request
			// from getItems only after this method returns true.
			updateQueue.add(updateInfo);
			Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "SaveJsonData(): CGI 接收到有更新文件模块名：" + downFileName + "；可以更新的版本号：" + downVersion);
			return true;
		} catch (Throwable e) {
			if (updateQueue.getItems().size() > 0) {
				updateQueue.getItems().remove(0);
			}
			reporter.reportAsync(275, 1, 4, 3, 
					moduleVersion, updateVersion, moduleName, 0);
		}
		return false;
	}

	/**
	 * 向CGI后台获取JSON数据
	 * 
	 * @param cgiUrl
	 *            cgi基础url
	 * @return http请求返回的json数据
	 */
	final String fetchFromCgi(String cgiUrl) {
		/*
		 * 配置长连接
		 */
		System.setProperty("http.keepAlive", "true");
		// Together with the keep-alive property above, these are JVM-wide system properties, so
		// they apply to the whole process rather than just this request.
		System.setProperty("http.maxConnections", "100");

		String mainRequestUrl = "";

		// Index 0 is the given URL and index 1 the backup built by buildBackupUrl. The first
		// non-blank response from either ends the method.
		for (int domainIndex = 0; domainIndex < 2; domainIndex++) {
			if (domainIndex == 1) {
				mainRequestUrl = buildBackupUrl(cgiUrl);
				Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "请求备份域名:" + mainRequestUrl);
			} else {
				mainRequestUrl = cgiUrl;
			}
			/*
			 * 每个域名按对应次数请求CGI
			 */

			for (int count = 0; count < retryCounts[domainIndex]; count++) {
				HttpClient httpClient = null;
				try {
					Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", " 第" + (count + 1) + " 次CGI请求:" + mainRequestUrl);
					HttpGet httpGet = new HttpGet(mainRequestUrl);
					// Each attempt gets a fresh client configured with that attempt's timeouts.
					// The finally block shuts down its connection manager whatever the outcome.
					httpClient = new DefaultHttpClient();
					httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeouts[count]);
					httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeouts[count]);

					long startTime = System.currentTimeMillis();
					HttpResponse httpResponse = httpClient.execute(httpGet);
					int code = httpResponse.getStatusLine().getStatusCode();
					// Only codes above 300 are rejected, so 300 itself is read as a response. A
					// rejected code or a blank body moves on to the next attempt without a report.
					if (code > 300) {
						Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", " 返回代码code：" + code + " 不可用");
					} else {
						// 指定utf-8解码
						String response = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
						long endTime = System.currentTimeMillis();
						Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "【connect】连接时间：" + (endTime - startTime) + "返回数据：" + response);
						// 返回数据有效
						if (!TextUtils.isEmpty(response) && !TextUtils.isEmpty(response.trim())) {
							return response;
						}
					}
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					reporter.reportAsync(4352, 1, 4, 2, moduleVersion, updateVersion, moduleName, 0);
					Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "CGI请求失败:【ClientProtocolException】" + e.toString());
				} catch (ParseException e) {
					e.printStackTrace();
					reporter.reportAsync(4353, 1, 4, 2, moduleVersion, updateVersion, moduleName, 0);
					Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "CGI请求失败:【ParseException】" + e.toString());
				} catch (IOException e) {
					e.printStackTrace();
					reporter.reportAsync(4354, 1, 4, 2, moduleVersion, updateVersion, moduleName, 0);
					Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "CGI请求失败:【IOException】" + e.toString());
				} catch (Throwable e) {
					e.printStackTrace();
					reporter.reportAsync(4355, 1, 4, 2, moduleVersion, updateVersion, moduleName, 0);
					Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "CGI请求失败:【Throwable】" + e.toString());
				} finally {
					if (httpClient != null) {
						httpClient.getConnectionManager().shutdown();
					}
				}
			}
		}
		// Reached when every attempt on both hosts failed or returned a blank body.
		return "";
	}

	/**
	 * 取http请求中的域名，在域名前加bk 供请求备用域名使用
	 */
	private String buildBackupUrl(String cgiUrl) {
		// Uri.getHost supplies the host, and String.replace then prefixes bk to every place that
		// host text appears in the URL. If parsing fails or there is no host, the URL comes back
		// unchanged, so the backup attempts repeat the main one.
		String backupUrl = cgiUrl;
		if (TextUtils.isEmpty(cgiUrl)) {
			backupUrl = "";
		} else {
			try {
				Uri uri = Uri.parse(cgiUrl);
				String domain = uri.getHost();
				if (domain != null) {
					backupUrl = cgiUrl.replace(domain, "bk" + domain);
				}
			} catch (Throwable e) {
				backupUrl = cgiUrl;
			}
		}
		return backupUrl;
	}

	/**
	 * 检测json数据是否是有效数据
	 */
	final boolean isValidJsonData(String json) {
		boolean isValid = false;
		try {
			// Empty input, unparsable JSON, and a non-zero ret or code all give false.
			if (!TextUtils.isEmpty(json)) {
				if (json.startsWith("QZOutputJson=")) {
					json = json.replace("QZOutputJson=", "");
				}
				JSONObject jsonInfo = new JSONObject(json);
				// ret is checked before code, so when both are present only ret decides. optInt
				// falls back to 0, so a ret that cannot be read as a number counts as success.
				if (jsonInfo.has("ret")) {
					// 只要返回值为0，表示正常返回
					isValid = jsonInfo.optInt("ret", 0) == 0;
				} else if (jsonInfo.has("code")) {
					isValid = jsonInfo.optInt("code", 0) == 0;
				} else {
					// 这种情况针对CGI数据没有返回值
					isValid = true;
				}
			}
		} catch (Throwable e) {
			Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "[isValidJsonData] when close stream, throw exception = " + e.toString());
		}
		return isValid;
	}
}
