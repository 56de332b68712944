/*
 * Provides a process-wide logger that writes each message to Android logcat and, when the file
 * could be opened, to a text file on external storage. The singleton is created at class load, and
 * its constructor opens the file once through the nested FileWriter. Both log methods format their
 * line under one lock and pass its bytes to that writer, and finalize closes the writer.
 * FileDetect checks for files or deletes them by path.
 */
package com.tencent.qt.base.net;

import android.os.Environment;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

// 添加日志信息
public class LogUtil {
	public static class FileWriter {
		private DataOutputStream mOutputStream;
		private boolean mFileOpened = false;

		public FileWriter() {
		}

		/**
		 * Returns false when the writer is already open or the path cannot be opened;
		 * FileOutputStream creates no missing parent directories, so an absent folder makes this
		 * fail.
		 */
		public boolean open(String dire) {
			if (mFileOpened) {
				return false;
			}

			file:
			try {
				mOutputStream = new DataOutputStream(new FileOutputStream(dire));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// Leaves the labeled try so the null check below reports the failure.
				break file;
			}

			if (mOutputStream != null) {
				mFileOpened = true;
				return true;
			}
			return false;
		}

		public boolean isOpened() {
			return (mFileOpened && (mOutputStream != null));
		}

		public void close() {
			if (!mFileOpened) {
				return;
			}

			if (mOutputStream == null) {
				return;
			}

			file:
			try {
				mOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				// On failure the block is left early, so the writer still counts as open.
				break file;
			}

			mOutputStream = null;
			mFileOpened = false;
		}

		public boolean writeBytes(byte[] b, int len) {
			if (!mFileOpened) {
				return false;
			}

			if (mOutputStream == null) {
				return false;
			}

			try {
				// DataOutputStream adds no buffering, so each call passes the first len bytes of b
				// straight to the file stream.
				mOutputStream.write(b, 0, len);
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}

			return true;
		}
	}

	final static public String LOG_PATH = Environment.getExternalStorageDirectory().toString() + "/mmcodec/NetworkEngineLog.txt";
	private static LogUtil sLogUtil = new LogUtil();
	private final String TAG = "LogUtil";
	private final Object mLock = new Object();
	private FileWriter mFileWriter = new FileWriter();
	private SimpleDateFormat mDateFormat;

	private LogUtil() {
		mFileWriter.open(LOG_PATH);
		mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	public static LogUtil sharedInstance() {
		return sLogUtil;
	}

	public void LOG_I(String szTag, String szFunc, String szDesc) {
		// One lock guards the shared SimpleDateFormat, which is not thread-safe, and keeps whole
		// lines from interleaving in the file.
		synchronized (mLock) {
			// Example: tag Net, func connect and desc ok give <timestamp>Net.connect. ok. followed
			// by CRLF in the file, while logcat gets connect. ok. under tag Net. A failed file
			// write is ignored.
			String szLogFileInfo = String.format("<%s>%s.%s. %s.\r\n", mDateFormat.format(new Date()), szTag, szFunc, szDesc);
			String szLogInfo = String.format("%s. %s.\r\n", szFunc, szDesc);
			byte[] tmpBytes = szLogFileInfo.getBytes();
			mFileWriter.writeBytes(tmpBytes, tmpBytes.length);
			Log.i(szTag, szLogInfo);
		}
	}

	public void LOG_E(String szTag, String szFunc, String szDesc) {
		synchronized (mLock) {
			String szLogFileInfo = String.format("<%s>%s.%s. %s.\r\n", mDateFormat.format(new Date()), szTag, szFunc, szDesc);
			String szLogInfo = String.format("%s. %s.\r\n", szFunc, szDesc);
			byte[] tmpBytes = szLogFileInfo.getBytes();
			mFileWriter.writeBytes(tmpBytes, tmpBytes.length);
			Log.e(szTag, szLogInfo);
		}
	}

	@Override
	protected void finalize() {
		LOG_I(TAG, "finalize()", "log end.");
		if (mFileWriter != null) {
			if (mFileWriter.isOpened()) {
				mFileWriter.close();
			}
		}
	}

	public static class FileDetect {
		public static boolean isFileExist(String dire) {
			File file = new File(dire);
			return file.exists();

		}

		public static void deleteFile() {
			File logFile = new File(LOG_PATH);
			if (logFile.exists()) {
				logFile.delete();
			}

		}
	}
}
