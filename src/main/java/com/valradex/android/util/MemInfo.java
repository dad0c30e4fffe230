/*
 * Reports two memory figures: available memory from ActivityManager, converted from bytes to MB,
 * and total memory parsed from the first line of /proc/meminfo, left in kB.
 */
package com.valradex.android.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class MemInfo {
	public static long getmem_UNUSED(Context mContext) {
		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		// 可用内存, 单位 MB
		return mi.availMem / 1024/1024;
	}

	// 读取 /proc/meminfo 第一行 (MemTotal), 单位 kB
	public static long getmem_TOLAL() {
		String path = "/proc/meminfo";
		String content = null;
		BufferedReader br = null;
		try {
			// Only the first line is read, and the reader is closed in finally even if that read
			// fails.
			br = new BufferedReader(new FileReader(path), 8);
			String line;
			if ((line = br.readLine()) != null) {
				content = line;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// For example, "MemTotal:  2048000 kB" gives the text between ':' and the first 'k', which
		// is "2048000".
		int begin = content.indexOf(':');
		int end = content.indexOf('k');
		content = content.substring(begin + 1, end).trim();
		// The value must fit in an int before it is widened to long.
		return Integer.parseInt(content);
	}

}
