/*
 * Reports the size of a file or directory tree as a two-decimal string in KB, MB or GB.
 * Directories are summed recursively by getDirectorySize, which calls getFileLength for each plain
 * file.
 */
package com.melnodex.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileSizeUtils {

	public static String formatFileSize(String filePath) {
		File file = new File(filePath);
		long fileSize = 0;
		try {
			if (file.isDirectory()) {
				fileSize = getDirectorySize(file);
			} else {
				fileSize = getFileLength(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.logError("获取文件大小,获取失败!");
		}
		// Units step at 1024: 1536 bytes give "1.50KB" and 1048576 bytes give "1.00MB"; a size of
		// 0, including after any failure caught above, gives "0KB".
		DecimalFormat df = new DecimalFormat("#0.00");
		String fileSizeString = "";
		if (fileSize == 0) {
			fileSizeString = "0KB";
		} else if (fileSize < 1048576) {
			fileSizeString = df.format((double) fileSize / 1024) + "KB";
		} else if (fileSize < 1073741824) {
			fileSizeString = df.format((double) fileSize / (1024 * 1024)) + "MB";
		} else {
			fileSizeString = df.format((double) fileSize / (1024 * 1024 * 1024)) + "GB";
		}
		return fileSizeString;
	}
	
	
	private static long getFileLength(File filePath) throws IOException {
		long filesLength = 0;
		FileInputStream fis = null;
		try {
			if (filePath.exists()) {
				// A file named journal counts as 0 bytes wherever it sits in the tree.
				if("journal".equals(filePath.getName())){
					LogUtils.logDebug("journal file appear.........");
					return 0;
				}
				fis = new FileInputStream(filePath);
				// The size comes from File.length(); a missing file is logged and counts as 0.
				filesLength = filePath.length();
			} else {
				LogUtils.logError("获取文件大小,件不存在!");
			}
		} catch (Exception e) {
			LogUtils.logError(e.toString());
		} finally {
			if (fis != null) {
				fis.close();
			}
		}
		return filesLength;
	}

	private static long getDirectorySize(File file) throws IOException {
		long fileSize = 0;
		// listFiles returns null for a path it cannot list; the exception that follows reaches
		// formatFileSize, and the whole result is then 0KB.
		File[] files = file.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				fileSize += getDirectorySize(files[i]);
			} else {
				fileSize += getFileLength(files[i]);
			}
		}
		return fileSize;
	}

}
