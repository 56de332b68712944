/*
 * Downloads module zip packages listed in a queue, verifies each against its MD5, extracts it into
 * a versioned directory, records the new version in the local config and reports every outcome.
 * sendAndRecv drives the path for the module at the queue head. It derives a host from the URL,
 * deletes the old zip, then calls downloadFile, checkMd5 and unzipFile in that order, updates the
 * config and cleans older module versions. downloadFile leaves fileSize and speed in fields that
 * sendAndRecv then reads for the config update and the success report. Each failure removes the
 * head module, except failed downloads, which are first retried.
 */
package com.tencent.moduleupdate;

import android.text.TextUtils;

import com.tencent.qqlive.mediaplayer.utils.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ModuleUpdater  {
	
	/**
	 * Assigned by startWorker to the thread running TaskQueueLoop.
	 */
	public Thread thread;
	UpdateQueue queue;
	public Object lock;
	boolean running;
	/**
	 * Bytes per millisecond (about KB/s) of the last download, sent only with the success report;
	 * stays at its previous value when the elapsed time is 0.
	 */
	int speed;
	/**
	 * Byte size of the last download, taken from Content-Length or else from the written file, and
	 * passed to updateConfig.
	 */
	int fileSize;
	ModuleReporter reporter;
	LocalConfigManager config;
	/**
	 * Destination of downloadFile, closed in its finally block.
	 */
	private RandomAccessFile outputFile;
	
	/*
	 * 依次处理队列中的模块更新请求：下载、校验MD5、解压、更新配置并上报结果。
	 */
	static void sendAndRecv(ModuleUpdater updater) {
		// Loops until the queue is empty, always working on element 0, so every exit path except a
		// retry must remove the head or the same module is processed again.
		if (!updater.queue.getModules().isEmpty()) {
			// retryCount counts failed downloads of one module; lastModule identifies that module
			// by reference, so a different object at the head resets the count.
			int retryCount = 0;
			ModuleInfo lastModule = null;
			while (updater.queue.getModules().size() > 0) {
				String moduleName = "";
				String localVersion = "";
				String moduleVersion = "";
				try {
					ModuleInfo module = (ModuleInfo) updater.queue.getModules().get(0);
					// A null head ends the whole run and leaves the queue as it is.
					if (module == null) {
						return;
					}
					String moduleUrl = module.getUrl();
					if (module != lastModule) {
						retryCount = 0;
						lastModule = module;
					}
					moduleName = module.getName();
					// With no local record the local version is reported as an empty string.
					LocalInfoRecord record = (LocalInfoRecord) updater.config.getLocalRecords().get(module.getName());
					if (record != null) {
						localVersion = record.getVersion();
					} else {
						localVersion = "";
					}
					moduleVersion = module.getVersion();
					
					// 取出url中的主机名
					String host;
					if (TextUtils.isEmpty(moduleUrl)) {
						host = "";
					} else {
						String[] parts = moduleUrl.split("/");
						if (moduleUrl.startsWith("http://")) {
							host = parts.length >= 3 ? parts[2] : "";
						} else {
							host = parts.length >= 1 ? parts[0] : "";
						}
					}
					if (TextUtils.isEmpty(host)) {
						// No host means no download: report 270 and drop the module.
						updater.reporter.reportAsync(270, 1, 5, 0, localVersion, moduleVersion, moduleName, 0);
						if (updater.queue.getModules().size() > 0) {
							updater.queue.getModules().remove(0);
						}
						Logger.log("UpdateRev.java", 0, 40, "ModuleUpdate",
								"sendAndRecv(): url request failed, erro:270");
						continue;
					}
					
					String modulePath = updater.config.getConfig().getModulePath() + module.getName();
					// The old zip is removed before downloading because downloadFile opens it with
					// RandomAccessFile "rw", which writes over existing bytes without truncating.
					int deleteResult = FileUtil2.deleteFile(modulePath);
					if (deleteResult != 0) {
						updater.reporter.reportAsync(deleteResult, 2, 5, 0, localVersion, moduleVersion, moduleName, 0);
						if (updater.queue.getModules().size() > 0) {
							updater.queue.getModules().remove(0);
						}
						Logger.log("UpdateRev.java", 0, 40, "ModuleUpdate",
								"sendAndRecv(): delete old file failed, erro:" + deleteResult);
						continue;
					}
					
					int downloadResult = updater.downloadFile(moduleUrl, modulePath);
					if (downloadResult == 0) {
						// On an MD5 mismatch the zip is deleted, 279 is reported and the module is
						// dropped.
						if (!updater.checkMd5(modulePath, module.getMd5())) {
							FileUtil2.deleteFile(modulePath);
							updater.reporter.reportAsync(279, 2, 6, 0, localVersion, moduleVersion, moduleName, 0);
							if (updater.queue.getModules().size() > 0) {
								updater.queue.getModules().remove(0);
							}
							Logger.log("UpdateRev.java", 0, 40, "ModuleUpdate",
									"sendAndRecv(): check md5 failed, erro:" + downloadResult);
							continue;
						}
						// A failed extraction is tried once more; the second call deletes the
						// directory left by the first before recreating it.
						if (updater.unzipFile(modulePath, module.getVersion()) != 0) {
							int unzipResult = updater.unzipFile(modulePath, module.getVersion());
							if (unzipResult != 0) {
								FileUtil2.deleteFile(modulePath);
								FileUtil2.deleteDirectory(modulePath + "_" + module.getVersion());
								updater.reporter.reportAsync(unzipResult, 2, 7, 0, localVersion, moduleVersion, moduleName, 0);
								if (updater.queue.getModules().size() > 0) {
									updater.queue.getModules().remove(0);
								}
								Logger.log("UpdateRev.java", 0, 40, "ModuleUpdate",
										"sendAndRecv(): unzip file failed, erro:" + unzipResult);
								continue;
							}
						}
						// After extraction only the versioned directory remains; the zip is
						// removed.
						int deleteNewResult = FileUtil2.deleteFile(modulePath);
						if (deleteNewResult != 0) {
							updater.reporter.reportAsync(deleteNewResult, 2, 7, 0, localVersion, moduleVersion, moduleName, 0);
							if (updater.queue.getModules().size() > 0) {
								updater.queue.getModules().remove(0);
							}
							Logger.log("UpdateRev.java", 0, 40, "ModuleUpdate",
									"sendAndRecv(): delete new module file failed, erro:" + deleteNewResult);
							continue;
						}
						// fileSize here is the value set by this module's downloadFile call.
						int configResult = updater.config.updateConfig(module.getName(), updater.fileSize,
								module.getVersion(), module.getMd5());
						if (configResult != 0) {
							FileUtil2.deleteFile(modulePath);
							FileUtil2.deleteDirectory(modulePath + "_" + module.getVersion());
							updater.reporter.reportAsync(configResult, 2, 8, 0, localVersion, moduleVersion, moduleName, 0);
							if (updater.queue.getModules().size() > 0) {
								updater.queue.getModules().remove(0);
							}
							Logger.log("UpdateRev.java", 0, 40, "ModuleUpdate",
									"sendAndRecv(): update config file failed, erro:" + configResult);
							continue;
						}
						// The module leaves the queue before the success report, which carries the
						// measured speed.
						if (updater.queue.getModules().size() > 0) {
							updater.queue.getModules().remove(0);
						}
						updater.reporter.reportAsync(16386, 2, 5, 0, localVersion, moduleVersion, moduleName, updater.speed);
						// Removes other stored versions of this module, passing the given
						// threshold through unchanged.
						FileUtil2.cleanOldModules(updater.config.getConfig().getModulePath(), module.getName(),
								module.getVersion(), 432000000L);
						Logger.log("UpdateRev.java", 0, 40, "ModuleUpdate",
								"sendAndRecv(): 模块更新成功. moduleName:" + module.getName()
								+ ", moduleVersion:" + module.getVersion());
						continue;
					}
					// Reached only when downloadResult is nonzero.
					FileUtil2.deleteFile(modulePath);
					
					// 下载失败时重试，超过3次后上报并放弃该模块
					retryCount++;
					// Trace: attempts 1 to 3 fail and leave retryCount at 1, 2 and 3, so each
					// continues with the same head; the 4th failure makes it 4, and the module is
					// reported and dropped.
					if (retryCount <= 3) {
						continue;
					}
					retryCount = 0;
					// Exception failures (277) are reported with 2 in the second argument; HTTP
					// and argument errors are reported with 1.
					if (downloadResult == 277) {
						updater.reporter.reportAsync(downloadResult, 2, 5, 0, localVersion, moduleVersion, moduleName, 0);
					} else {
						updater.reporter.reportAsync(downloadResult, 1, 5, 0, localVersion, moduleVersion, moduleName, 0);
					}
					if (updater.queue.getModules().size() > 0) {
						updater.queue.getModules().remove(0);
					}
					Logger.log("UpdateRev.java", 0, 40, "ModuleUpdate",
							"sendAndRecv(): download file failed, erro:" + downloadResult);
				} catch (Throwable e) {
					// Any Throwable drops the head and reports 513 with whatever names and
					// versions were set before it was thrown.
					if (updater.queue.getModules().size() > 0) {
						updater.queue.getModules().remove(0);
					}
					updater.reporter.reportAsync(513, 2, 5, 0, localVersion, moduleVersion, moduleName, 0);
					Logger.log("UpdateRev.java", 0, 40, "ModuleUpdate",
							"sendAndRecv(): 下载流程未知错误, error:" + e.toString());
				}
			}
		}
	}
	
	/**
	 * Starts idle with zero speed and size; the reporter comes from ReporterFactory rather than
	 * the caller.
	 */
	public ModuleUpdater(LocalConfigManager pConfig, UpdateQueue pQueue){
		this.queue = pQueue;
		this.lock = new Object();
		this.running = false;
		this.speed = 0;
		this.fileSize = 0;
		this.reporter = ReporterFactory.getReporter();
		this.config = pConfig;
		this.outputFile = null;
	}
	
	
	public void startWorker()
	{
		// The worker receives this updater, so TaskQueueLoop shares its queue, config and fields.
		this.thread = new Thread(new TaskQueueLoop(this));
		if (this.thread == null) {
			this.reporter.reportAsync(12288, 2, 1, 0, "", "", "", 0);
			Logger.log("UpdateRev.java", 0, 40, "ModuleUpdate", "thread create failed");
		} else {
			thread.start();
		}
	}
	
	/*
	 * 下载 模块zip包
	 */
	final int downloadFile(String fileUrl, String filePath) {
		// Returns 0 on success, 2 for an empty argument, 4097 to 4112 for connection and HTTP
		// conditions, and 277 for any exception.
		if( TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(filePath)){
			return 2;
		}
		
		int downloadErrorCode = 0;
		HttpURLConnection conn = null;
		
		InputStream input = null;
	
		try {
			URL url = new URL(fileUrl);
			conn = (HttpURLConnection) url.openConnection();
			if (conn == null) {
				downloadErrorCode = 4097;
				return downloadErrorCode;
			}
			int respCode = conn.getResponseCode();
			// 302 is checked before the 300 to 399 range so that it gets its own code.
			if (HttpURLConnection.HTTP_MOVED_TEMP == respCode) {
				downloadErrorCode = 4101;
				return downloadErrorCode;
			}
			if (respCode >= HttpURLConnection.HTTP_MULT_CHOICE && respCode < HttpURLConnection.HTTP_BAD_REQUEST) { // 重定向
				downloadErrorCode = 4102;
				return downloadErrorCode;

			}
			// 404 is checked before the 400 to 499 range for the same reason.
			if (respCode == HttpURLConnection.HTTP_NOT_FOUND) { // 404错误
				downloadErrorCode = 4103;
				return downloadErrorCode;
			}
			if (respCode >= 400 && respCode < 500) { // 400 ~ 499 其他错误
				downloadErrorCode = 4104;
				return downloadErrorCode;
			}
			// Codes outside these ranges, including 599, fall through to the download.
			if (respCode >= HttpURLConnection.HTTP_INTERNAL_ERROR && respCode < 599) { // 500 ~ 598
																						// 服务端错误
				downloadErrorCode = 4105;
				return downloadErrorCode;
			}

			fileSize = 0;
			// Header keys are scanned from index 1 until the first null key. The match on
			// "Content-Length" is case-sensitive, and a non-numeric value throws, which ends in
			// 277.
			int index = 1;
			int keyLnegth = 0;
			while (true) {
				String key = conn.getHeaderFieldKey(index);
				if (null == key)
					break;
				if (key.equals("Content-Length")) {
					keyLnegth = Integer.parseInt(conn.getHeaderField(key));
					fileSize = keyLnegth;
					break;
				}
				++index;
			}

			outputFile = new RandomAccessFile(filePath, "rw");

			input = conn.getInputStream();
			if (null == input) {
				downloadErrorCode = 4112;
				return downloadErrorCode;
			}

			byte[] bytes = new byte[10240];
			int readLength = 0;
			
			long sec1 = System.currentTimeMillis();

			// read returns -1 at end of stream; each chunk is written at the file pointer,
			// starting at 0.
			while ((readLength = input.read(bytes, 0, bytes.length)) > -1) {// 写入流缓存
				outputFile.write(bytes, 0, readLength);
			}

			long sec2 = System.currentTimeMillis();
			
			// Without a matched Content-Length header the size is taken from the written file.
			if (0 == fileSize) {
                File f = new File(filePath);
                if (f.isFile() && f.exists()) {
                    fileSize = (int) f.length();
                }
            }
			
			// Example: 1,048,576 bytes in 512 ms gives a speed of 2048.
			if (0 != (sec2 - sec1)) {
                speed = (int) (fileSize / (sec2 - sec1));
            }

			Logger.log("UpdateRev.java", 0, 40, "ModuleUpdate", "DownloadFile(): 耗费时间："+(sec2-sec1)+"ms。下载速度："+speed+"KB/S。"+"url:"+fileUrl);
		
			conn.disconnect();

		} catch (IOException e) {
			e.printStackTrace();
			downloadErrorCode = 277;
			// Any exception deletes the partial file, so the next attempt starts from an empty
			// path.
			FileUtil2.deleteFile(filePath);
			
		} catch (Throwable tr) {
			FileUtil2.deleteFile(filePath);
			downloadErrorCode = 277;
			
		} finally {
			if (null != conn) {
				conn.disconnect();
			}
			if(null != outputFile){
				try {
					outputFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (null != input) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}	
		return downloadErrorCode;
	}

	 /*
     * 解压模块zip包到文件系统
     */
    final int unzipFile(String filePath, String moduleName){
    	// Empty arguments return 0, which the caller treats as a successful extraction.
    	if(TextUtils.isEmpty(filePath) || TextUtils.isEmpty(moduleName)){
			return 0;
		}
    	int unzipResult = 0;
    	String unzipFilePath;
    	boolean isCreateDirSuccess = false;
    	long sec1 = 0;
    	
        ZipInputStream zipInput = null;
        BufferedInputStream buffInput = null;
        FileOutputStream fileOutput = null;
        BufferedOutputStream buffOutput = null;
        
        try {
            zipInput = new ZipInputStream(new FileInputStream(filePath));
            buffInput = new BufferedInputStream(zipInput);
            // The caller passes the module version as moduleName, so the target is "<zip
            // path>_<version>".
            unzipFilePath = filePath +"_"+moduleName;
            
            File unzipDir = new File(unzipFilePath);
            // An existing directory is deleted first so that mkdir can succeed and old files don't
            // mix with new ones.
            if(unzipDir.exists() && unzipDir.isDirectory()){
            	FileUtil2.deleteDirectory(unzipFilePath);
            }
            
            isCreateDirSuccess = (new File(unzipFilePath)).mkdir();
            
            // 273 means the target directory could not be created.
            if(!isCreateDirSuccess){
            	//创建目录失败
            	unzipResult = 273;
            	
            	return unzipResult;
            }
            
            try {
                sec1 = System.currentTimeMillis();
                
                ZipEntry zipEntry = null;
                while ((zipEntry = zipInput.getNextEntry()) != null) {
                    File unzipDirChild = new File(unzipFilePath, zipEntry.getName());
                    // Entries whose canonical path falls outside the target directory, such as
                    // "../x", throw and end extraction with 28677.
                    String canonicalDirPath = unzipDir.getCanonicalPath() + File.separator;
                    if (!unzipDirChild.getCanonicalPath().startsWith(canonicalDirPath)) {
                        throw new IOException("zip entry is outside of the target directory: " + zipEntry.getName());
                    }
                    // Directory entries are created with mkdirs, and their contents arrive as
                    // separate entries.
                    if (zipEntry.isDirectory()) {//判断是否是目录(noarch/xx.xml)
                        unzipDirChild.mkdirs();
                        continue;
                    }
                    fileOutput = new FileOutputStream(unzipDirChild);
                    buffOutput = new BufferedOutputStream(fileOutput);
                    byte[] bytes = new byte[100 * 1024];// 100k
                    int readLength = -1;
                    // buffInput reads only the current entry, returning -1 at its end;
                    // getNextEntry then moves to the next one.
                    while ((readLength = buffInput.read(bytes, 0, bytes.length)) != -1) {
                        buffOutput.write(bytes, 0, readLength);
                    }
                    buffOutput.flush();
                    buffOutput.close();
                }
                Logger.log("UpdateRev.java", 0, 40, "ModuleUpdate",
        				"UnzipFile(): 耗费时间： " +(System.currentTimeMillis() - sec1)
        						+ " ms。解压成功！ moduleName:"+filePath);
      
            } catch (IOException e) {
            	// 28677 marks a failure during extraction; 28672 below marks a failure before it,
            	// such as opening the zip.
            	unzipResult = 28677;
                e.printStackTrace();
                
            } catch(Throwable tr){
                tr.printStackTrace();
                unzipResult = 28677;
            }
        	
        } catch(Throwable tr){
            tr.printStackTrace();
            unzipResult = 28672;
        	
        } finally {
            if (null != zipInput) {
            	try {
					zipInput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
            if(null != buffInput){
            	try {
            		buffInput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
            if(null != fileOutput){
            	try {
            		fileOutput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
            if(null != buffOutput){
            	try {
            		buffOutput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
        return unzipResult;
    }
    
    /*
     * 校验 MD5
     */
    final boolean checkMd5(String filePath , String md5Str){
    	// An empty path or expected hash counts as a mismatch.
    	if(TextUtils.isEmpty(filePath) || TextUtils.isEmpty(md5Str)){
			return false;
		}
    	ByteArrayOutputStream outputStream = null;
    	FileInputStream fis = null;
		BufferedInputStream bis = null;
		String fileMd5 = "";
			
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			File file = new File(filePath);
			fis = new FileInputStream(file);
			bis = new BufferedInputStream(fis);
			outputStream = new ByteArrayOutputStream();
			
			// An empty file, where available() is 0, falls through and returns false.
			if (bis.available() > 0) {
				byte[] buffer = new byte[bis.available()];
				while ((bis.read(buffer, 0, buffer.length)) != -1) {
					
				}

				digest.update(buffer);
				byte[] bytes = digest.digest();

				int length = bytes.length;
				for (int i = 0; i < length; i++) {
					// Each byte becomes two uppercase hex digits (0x0a gives "0A"), and the
					// comparison below ignores case.
					fileMd5 += String.format("%02X", bytes[i]); // 将byte类型转换成字符串
				}

				return fileMd5.equalsIgnoreCase(md5Str);
			}
		} catch (NoSuchAlgorithmException e) {
			// Every exception leaves the method returning false.
			e.printStackTrace();
		} catch (IOException e) {
			// 读取失败视为校验不通过
		} catch (Throwable tr) {
			// 其他异常同样视为校验不通过
		}finally {
			if(null != outputStream){
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(null != bis){
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(null != fis){
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;   	
	}
}
