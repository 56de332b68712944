/*
 * Stores strings as files in one per-app directory, on external storage when it is mounted and
 * writable and under the app's internal data path otherwise. A lazily created singleton holds the
 * directory path. putCache writes content, getCache reads it back and isCacheFresh judges age by
 * the file's modification time, and all three locate the file through cacheFile.
 */
package com.tencent.qqlive.mediaplayer.config;

import com.tencent.qqlive.mediaplayer.logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

public class FsCache {

	private static FsCache instance = null;

	private String cacheDir;
	private int maxAgeHours = 12;

	private FsCache(boolean ssd) {
		boolean extStorageAvaiable = android.os.Environment.MEDIA_MOUNTED
				.equals(android.os.Environment.getExternalStorageState());
		boolean sdcardCanWrite = extStorageAvaiable
				&& android.os.Environment.getExternalStorageDirectory()
						.canWrite();

		// The choice is made once, when the singleton is built; later changes in storage state do
		// not move the directory.
		if (sdcardCanWrite) {
			cacheDir = android.os.Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/Android/data/"+AppHolder.getPackageName()+"/files/.info";
		} else {
			cacheDir = "/data/data/"+AppHolder.getPackageName()+"/files/.info";
		}

		createCacheDir();
	}
	
	/**
	 * Synchronized so that concurrent first calls build only one instance.
	 */
	public static synchronized FsCache getInstance(){
		if(instance == null)
			instance = new FsCache(false);
		
		return instance;
	}

	private void createCacheDir() {
		File dir = new File(this.cacheDir);
		dir.mkdirs();
	}

	public boolean isCacheFresh(String filename, long max_age_ms) {
		File f = cacheFile(filename);
		if (f.exists()) {
			long modified = f.lastModified();
			long now = new Date().getTime(); 
			// Taking the absolute value measures a future timestamp by its distance, so a file
			// stamped 1 hour ahead with a 2 hour limit still counts as fresh.
			long age = Math.abs(now - modified); 
			return age <= max_age_ms;
		}

		// A missing file is never fresh.
		return false;
	}

	/**
	 * Returns null when the file is missing, unreadable or fails to read, so callers must handle
	 * null.
	 */
	public synchronized String getCache(String filename) {
		Logger.log("FsCache.java", 0x0, 0x28, "MediaPlayerMgr",
			"[get]get cache :" + filename);
		String cache = null;
		InputStream istr = null;
		try {
			File f = cacheFile(filename);
			if (f.exists() && f.canRead()) {
				Logger.log("FsCache.java", 0x0, 0x28, "MediaPlayerMgr",
				"[get]get cache and file canRead");
				istr = new FileInputStream(f);
				cache = readStream(istr);
			}
		} catch (Throwable th) {
			Logger.log("FsCache.java", 0x0, 0x14, "MediaPlayerMgr",
				"[put]failed to get cache info");
		} finally {
			if (istr != null) {
				try {
					istr.close();
				} catch (IOException e) {
					Logger.log("FsCache.java", 0x0, 0x14, "MediaPlayerMgr",
							"[get]stream exception ," + e.toString());
				}
			}
		}

		return cache;
	}

	public synchronized void putCache(String filename, String content) {
		boolean validate = isValidCache(content);
		// Content that is null or no longer than 15 characters is dropped without writing or
		// logging.
		if (!validate)
			return;
		
		Logger.log("FsCache.java", 0x0, 0x28, "MediaPlayerMgr", "[put]save cache :" + filename);
		// The directory is recreated here in case it was removed after construction.
		createCacheDir();	
		File f = cacheFile(filename);
		FileOutputStream fout = null;
		try {
			f.createNewFile();
			if (f.canWrite()) {
				// FileOutputStream truncates, so an existing entry is replaced; getBytes encodes
				// with the platform default charset.
				fout = new FileOutputStream(f);
				fout.write(content.getBytes());
			}
		} catch (Exception ex) {
			Logger.log("FsCache.java", 0x0, 0x14, "MediaPlayerMgr",
					"[put]failed to save cache info:" + filename);
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException e) {
					Logger.log("FsCache.java", 0x0, 0x14, "MediaPlayerMgr",
							"[put]stream exception ," + e.toString());
				}
			}
		}
	}

	/**
	 * The file name is the hex form of String.hashCode, so caller keys never appear on disk; for
	 * example "a" hashes to 97 and maps to 61.cache.
	 */
	private File cacheFile(String filename) {
		String hash_name = cacheDir
				+ "/" + Integer.toHexString(filename.hashCode()) + ".cache";
		File f = new File(hash_name);
		return f;
	}

	/**
	 * Lines are rejoined with \n and a \n follows the last one, so content saved as "ab\r\ncd"
	 * reads back as "ab\ncd\n".
	 */
	private String readStream(InputStream inputStream) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(
				inputStream));
		String line = "";
		StringBuilder builder = new StringBuilder();
		String newLine = "\n";
		while ((line = in.readLine()) != null) {
			builder.append(line + newLine);
		}
		return builder.toString();
	}
	
	/**
	 * For example, a 16-character string is valid and a 15-character one is not.
	 */
	public static boolean isValidCache(String pageStr) {
		if(pageStr == null)
			return false;
		
		int len = pageStr.length();
		if(len > 15){
			return true;
		}
		return false;
	}

}
