package com.tencent.tgaapp.uitl;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtil {

	/**
	 * 文件夹大小（字节），含子文件夹；不存在的文件夹为0
	 */
	public static long getFolderSize(File folder) {
		long size = 0;
		File[] files = folder.listFiles();
		if (files == null) {
			return folder.isFile() ? folder.length() : 0;
		}
		for (File file : files) {
			size += file.isDirectory() ? getFolderSize(file) : file.length();
		}
		return size;
	}

	/**
	 * 字节数转为 B/KB/MB/GB 文字
	 */
	public static String formatFileSize(long size) {
		DecimalFormat format = new DecimalFormat("#.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return format.format(size / 1024.0) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return format.format(size / (1024.0 * 1024)) + "MB";
		}
		return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}
}
