/*
 * Resolves and loads native library modules for callers. It prefers a copy the ModuleStore has
 * downloaded and falls back to the app's bundled lib directory. Nothing works until setEnabled
 * turns the loader on and init hands the caller's credentials and Context to the store under the
 * lock. The lookup and load methods then query that same store. Invalid arguments and store
 * failure codes go to ReporterFactory's reporter with the stats strings; lookups that find nothing
 * return an empty string, and loads return false.
 */
package com.tencent.moduleupdate;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.tencent.qqlive.mediaplayer.config.AppHolder;
import com.tencent.qqlive.mediaplayer.utils.Logger;

/**
 * 提供给外部使用的模块加载类
 */
public class ModuleLoader {

	private Lock lock = new ReentrantLock();// 锁对象
	private String statsTag = ""; // 用于上报的统计信息
	private String statsProduct = ""; // 用于上报的统计信息
	private String statsChannel = ""; // 用于上报的统计信息
	/**
	 * Shared by every lookup here and exposed through getStore. Downloaded modules can only be
	 * found after init has set it up.
	 */
	private ModuleStore store;
	private boolean enabled;

	public ModuleLoader() {
		enabled = false;
		store = new ModuleStore();
	}

	public ModuleStore getStore() {
		return store;
	}

	/**
	 * 启用或者禁用加载器
	 */
	public void setEnabled(boolean enabled, boolean forceEnable) {
		// forceEnable wins over enabled, so setEnabled(false, true) still leaves the loader on.
		this.enabled = enabled || forceEnable;
	}

	/**
	 * 模块加载器初始化
	 */

	public boolean init(String userID, String userToken, int serverType, String channelID, String extInfo, Context context) {
		// A disabled loader returns false without logging or reporting anything.
		if (!enabled) {
			return false;
		}

		// channelID is the one string allowed to be empty. A non-positive serverType is rejected
		// with the other bad arguments and reported as code 259.
		if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userToken) || serverType <= 0 || TextUtils.isEmpty(extInfo) || context == null) {
			Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "InitTSystemLoad():some params invalid");
			ReporterFactory.getReporter().reportAsync(259, 2, 1, 0, statsProduct,
					statsChannel, statsTag, 0);
			return false;
		}
		// Holding the lock serializes concurrent init calls on this loader, so the store is set up
		// by one caller at a time.
		lock.lock(); // 加锁
		int failedCode = store.init(userID, userToken, serverType, channelID, extInfo, context);
		lock.unlock(); // 解锁

		// The store's code 280 is accepted like 0, so init still reports success. Any other
		// non-zero code is forwarded to the reporter unchanged.
		if (failedCode != 0 && failedCode != 280) {
			ReporterFactory.getReporter().reportAsync(failedCode, 2, 1, 0, statsProduct, statsChannel, statsTag, 0);
			return false;
		}

		Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "module init success");
		return true;
	}

	/**
	 * 根据所需模块名称,返回该模块对应的lib目录或者moduleStore目录
	 */
	public String getLocalModulePath(Context activity, String moduleName, List<String> fileNames) {
		// A null Context returns an empty path silently, before the argument check that would
		// report 259.
		if (activity == null) {
			return "";
		}
		if ( TextUtils.isEmpty(moduleName) || fileNames == null || fileNames.size() <= 0) {
			Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "GetLocalModulePath()some params invalid :" + moduleName);
			ReporterFactory.getReporter().reportAsync(259, 2, 1, 0, statsProduct,
					statsChannel, moduleName, 0);
			return "";
		}
		File sources = null;
		// A path from the store wins outright. The lib directory is checked only when the store
		// returns an empty path.
		String moduleDir = store.findModulePath(moduleName, fileNames);
		if (!TextUtils.isEmpty(moduleDir)) {
			Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "module file in moduleDir :" + moduleName);
			return moduleDir;
		} else {
			sources = activity.getFilesDir();
			// Drops the last segment of the files directory and appends lib, so a files dir of
			// <app>/files yields <app>/lib/.
			String path = sources.getPath().substring(0, sources.getPath().lastIndexOf(File.separator));
			String dest = path + File.separator + "lib";
			File file = null;
			// Every requested file must exist as a regular file in that directory. The first
			// missing one makes the whole lookup return an empty string.
			for (int i = 0; i < fileNames.size(); i++) {
				if (!dest.endsWith(File.separator)) {
					dest += File.separator;
				}
				String filePath = dest + fileNames.get(i);
				file = new File(filePath);
				if (!file.exists() || !file.isFile()) {
					Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "module file not found :" + moduleName);
					return "";
				}
			}
			Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "module file in lib :" + moduleName);
			return dest;
		}
	}

	/**
	 * 根据所需模块名称和文件名称，返回该文件所在的路径
	 */
	public String getModuleFilePath(String moduleName, String fileName) {
		if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(fileName)) {
			Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "some params invalid. moduleName =" + moduleName + ", fileName =" + fileName);
			ReporterFactory.getReporter().reportAsync(259, 2, 1, 0, fileName,
					statsChannel, moduleName, 0);
			return "";
		}
		File sources = null;
		// A store path is returned only if it names an existing regular file. If the store gives a
		// path that is missing, the lib directory is not tried, and the method falls through to
		// the final log and empty result.
		String moduleFilePath = store.findFilePath(moduleName, fileName);
		if (!TextUtils.isEmpty(moduleFilePath)) {
			sources = new File(moduleFilePath);
			if (sources.exists() && sources.isFile()) {
				return moduleFilePath;
			}
		} else {
			Context context = null;
			try {
				// Here the Context comes from AppHolder rather than from a parameter. If it cannot
				// be obtained, the method returns an empty string without logging.
				context = AppHolder.getContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (context == null) {
				return "";
			}
			sources = context.getFilesDir();
			String path = sources.getPath().substring(0, sources.getPath().lastIndexOf(File.separator));
			String dest = path + File.separator + "lib" + File.separator;
			String fileDir = dest + fileName;
			sources = new File(fileDir);
			if (sources.exists() && sources.isFile()) {
				return fileDir;
			}
		}
		Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "file name not exists. moduleName =" + moduleName + ", fileName =" + fileName);
		return "";

	}

	public boolean loadSoByName(String soName) {
		boolean loaded = false;
		// Takes the text between the first "lib" and the last ".so" as the name System.loadLibrary
		// expects, so libfoo.so becomes foo. A name lacking either part, or one giving an empty
		// name such as lib.so, returns false.
		if (soName.indexOf("lib") != -1 && soName.lastIndexOf(".so") != -1) {
			String libName = soName.substring(soName.indexOf("lib") + 3, soName.lastIndexOf(".so"));

			if (!TextUtils.isEmpty(libName)) {
				try {
					System.loadLibrary(libName);
					Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "[LoadLibrary] lib目录下的原始文件加载成功. fileName =" + soName);
					loaded = true;
				} catch (Throwable e) {
					Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "[LoadLibrary] 加载lib目录下的原始文件失败. fileName =" + soName + e.toString());
				}
			}
		} else {
			Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "所需load文件名异常：, fileName =" + soName);
		}
		return loaded;
	}

	/**
	 * 加载服务对应的的文件 首先尝试拿下载模块进行加载，其次尝试去lib下的so进行加载
	 * 
	 * @param fileName
	 *            加载的so文件名
	 * @return 是否加载成功
	 */
	public boolean loadModule(String moduleName, String fileName) {
		File file = null;
		// Tries the store's downloaded file first, by absolute path through System.load. It falls
		// back to loadSoByName whenever that path is empty, missing or fails to load.
		String filePath = store.findFilePath(moduleName, fileName);
		if (!TextUtils.isEmpty(filePath)) {
			String dirPath = filePath.substring(0, filePath.lastIndexOf(File.separator));
			file = new File(filePath);
			if (file.exists() && file.isFile()) {
				try {
					System.load(filePath);
					Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "[LoadLibrary] 加载成功. moduleName =" + moduleName + ", fileName =" + fileName + "文件路径：" + filePath);
					return true;
				} catch (Throwable e) {
					// A downloaded copy that fails to load is removed from the store and its
					// directory deleted, so later calls will not pick it again. Code 295 is
					// reported before the fallback runs.
					store.removeModule(moduleName);
					FileUtil2.delete(dirPath);
					ReporterFactory.getReporter().reportAsync(295, 2, 3, 0,
							statsProduct, statsChannel, moduleName, 0);
				}
			} else {
				ReporterFactory.getReporter().reportAsync(297, 2, 3, 0,
						statsProduct, statsChannel, moduleName, 0);
			}

		}

		// Reached on every path except a successful System.load. If this fallback also fails, code
		// 292 is reported.
		boolean loaded = loadSoByName(fileName);

		if (!loaded) {
			ReporterFactory.getReporter().reportAsync(292, 2, 3, 0, statsProduct,
					statsChannel, moduleName, 0);
		}

		return loaded;
	}

	/**
	 * 检查模块文件版本
	 */
	public boolean checkModule(String moduleName, String fileVersions, String[] files) {
		// An empty files array is rejected with code 259, the same as an empty name or version
		// string.
		if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(fileVersions) || files.length < 1) {
			ReporterFactory.getReporter().reportAsync(259, 2, 4, 0, statsProduct,
					statsChannel, statsTag, 0);
			return false;
		}
		int failedCode = store.checkModule(moduleName, fileVersions, files);
		// Store codes 281 and 283 count as a passed check alongside 0. Other codes are reported
		// with fileVersions and the module name, and the method returns false.
		if (failedCode == 0 || failedCode == 283 || 281 == failedCode) {
			Logger.log("TSystemLoad.java", 0, 40, "ModuleUpdate", "check Module: moduleNameString =" + moduleName + ", fileVersionString =" + fileVersions);
			return true;
		} else {
			ReporterFactory.getReporter().reportAsync(failedCode, 2, 4, 0, fileVersions, statsChannel, moduleName,
					0);
			return false;
		}
	}
}
