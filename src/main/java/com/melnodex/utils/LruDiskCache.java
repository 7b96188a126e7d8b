/*
 * Disk-backed LRU cache that keeps each entry in one file under a directory and logs every change
 * to an append-only journal. open loads the journal if it is there and then rewrites it compactly.
 * edit hands out an Editor that writes a temporary file, and commit or abort finishes it through
 * completeEdit, which renames the file, updates the total size, evicts entries and may rewrite the
 * journal again. get and remove also journal their action. All public operations synchronize on
 * the cache, so they run one at a time.
 */
package com.melnodex.utils;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 磁盘 LRU 缓存：每个条目一个文件，总大小超过 maxSize 时删除最久未访问的条目。
 * 目录下的 journal 文件逐行记录操作，重新打开时据此恢复条目与访问顺序：
 * "DIRTY key" 开始写入，"CLEAN key 长度" 写入完成，"REMOVE key" 删除或放弃写入，"READ key" 读取。
 * key 只能由字母、数字、'_' 和 '-' 组成（调用方用摘要作 key）。
 */
public final class LruDiskCache implements Closeable {

	static final String JOURNAL_FILE = "journal";
	private static final String CLEAN = "CLEAN";
	private static final String DIRTY = "DIRTY";
	private static final String REMOVE = "REMOVE";
	private static final String READ = "READ";

	private final File directory;
	private final File journalFile;
	private final long maxSize;
	/**
	 * Sum of the recorded lengths of readable entries; it is compared against maxSize when
	 * evicting.
	 */
	private long size;
	private Writer journalWriter;
	/**
	 * Number of journal lines written since the last rewrite; rebuildIfNeeded reads it to decide
	 * when to compact.
	 */
	private int redundantOpCount;
	/**
	 * Access-ordered map (third argument true), so iteration starts at the least recently used
	 * entry; both get and put move a key to the end.
	 */
	private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<String, Entry>(0, 0.75f, true);

	private LruDiskCache(File directory, long maxSize) {
		this.directory = directory;
		this.journalFile = new File(directory, JOURNAL_FILE);
		this.maxSize = maxSize;
	}

	/**
	 * Creates the directory if needed; any entry left without a clean file is dropped while the
	 * journal is read, then the journal is rewritten from what remains.
	 */
	public static LruDiskCache open(File directory, long maxSize) throws IOException {
		directory.mkdirs();
		LruDiskCache cache = new LruDiskCache(directory, maxSize);
		if (cache.journalFile.exists()) {
			cache.readJournal();
		}
		cache.rebuildJournal();
		return cache;
	}

	private void readJournal() throws IOException {
		LineReader reader = new LineReader(new FileInputStream(journalFile));
		try {
			while (true) {
				// Reading ends through the catch blocks below, not through the loop condition.
				String[] parts = reader.readLine().split(" ");
				// Blank or malformed lines with fewer than two fields are skipped.
				if (parts.length < 2) {
					continue;
				}
				String key = parts[1];
				if (REMOVE.equals(parts[0])) {
					entries.remove(key);
					continue;
				}
				// The lookup also refreshes access order, so replaying READ lines rebuilds the LRU
				// order; a READ for an unknown key creates an unreadable entry that the cleanup
				// loop then drops.
				Entry entry = entries.get(key);
				if (entry == null) {
					entry = new Entry(key);
					entries.put(key, entry);
				}
				// A CLEAN line needs exactly three fields to count; a DIRTY line with no later
				// CLEAN leaves the entry unreadable.
				if (CLEAN.equals(parts[0]) && parts.length == 3) {
					entry.readable = true;
					entry.length = Long.parseLong(parts[2]);
				} else if (DIRTY.equals(parts[0])) {
					entry.readable = false;
				}
			}
		} catch (EOFException end) {
			// 读到文件末尾
		} catch (NumberFormatException e) {
			// 日志损坏：只保留已读出的部分
		} finally {
			reader.close();
		}
		// 未写完的条目丢弃，其余累计大小
		for (Iterator<Entry> it = entries.values().iterator(); it.hasNext();) {
			Entry entry = it.next();
			// An entry whose clean file was deleted outside the cache is also dropped, so size
			// only counts files that exist.
			if (entry.readable && entry.getCleanFile().exists()) {
				size += entry.length;
			} else {
				entry.getCleanFile().delete();
				entry.getDirtyFile().delete();
				it.remove();
			}
		}
	}

	/** 按当前条目重写日志，去掉多余的记录 */
	private synchronized void rebuildJournal() throws IOException {
		// Closes the old writer before the rename replaces the file it writes to.
		if (journalWriter != null) {
			journalWriter.close();
		}
		File tmp = new File(directory, JOURNAL_FILE + ".tmp");
		// The journal is written to a temporary file first and then renamed over the real one, so
		// a crash part way through leaves the old journal in place.
		Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmp), "US-ASCII"));
		try {
			for (Entry entry : entries.values()) {
				// Entries still being edited are written as DIRTY, so after a reopen without
				// commit they are discarded.
				if (entry.currentEditor != null) {
					writer.write(DIRTY + ' ' + entry.key + '\n');
				} else {
					writer.write(CLEAN + ' ' + entry.key + ' ' + entry.length + '\n');
				}
			}
		} finally {
			writer.close();
		}
		if (!tmp.renameTo(journalFile)) {
			throw new IOException("rename journal failed");
		}
		// Reopened in append mode so later operations add lines after the compacted content.
		journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFile, true), "US-ASCII"));
		redundantOpCount = 0;
	}

	private void journal(String line) throws IOException {
		journalWriter.write(line + '\n');
		// Flushing after each line puts every operation on disk before the method returns.
		journalWriter.flush();
	}

	/** @return 已写好的缓存文件，没有时为 null */
	public synchronized File get(String key) throws IOException {
		Entry entry = entries.get(key);
		if (entry == null || !entry.readable) {
			return null;
		}
		// Reads count as redundant lines because a rewrite does not keep them.
		redundantOpCount++;
		journal(READ + ' ' + key);
		rebuildIfNeeded();
		return entry.getCleanFile();
	}

	/** @return 写入用的 Editor，该条目正被写入时为 null */
	public synchronized Editor edit(String key) throws IOException {
		Entry entry = entries.get(key);
		if (entry == null) {
			entry = new Entry(key);
			entries.put(key, entry);
		} else if (entry.currentEditor != null) {
			return null;
		}
		Editor editor = new Editor(entry);
		entry.currentEditor = editor;
		journal(DIRTY + ' ' + key);
		return editor;
	}

	/**
	 * The editor is detached first, so the entry can be edited again and can be evicted by
	 * trimToSize below.
	 */
	private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
		Entry entry = editor.entry;
		File dirty = entry.getDirtyFile();
		entry.currentEditor = null;
		if (success && dirty.exists()) {
			File clean = entry.getCleanFile();
			clean.delete();
			dirty.renameTo(clean);
			// Only the change in length is added for a replaced entry, e.g. an old length of 100
			// and a new file of 150 add 50 to size.
			size += clean.length() - (entry.readable ? entry.length : 0);
			entry.length = clean.length();
			entry.readable = true;
			journal(CLEAN + ' ' + entry.key + ' ' + entry.length);
		} else {
			dirty.delete();
			// A failed first write removes the entry, while a failed rewrite keeps the previous
			// clean file and journals it as CLEAN again.
			if (!entry.readable) {
				entries.remove(entry.key);
				journal(REMOVE + ' ' + entry.key);
			} else {
				journal(CLEAN + ' ' + entry.key + ' ' + entry.length);
			}
		}
		redundantOpCount++;
		trimToSize();
		rebuildIfNeeded();
	}

	public synchronized boolean remove(String key) throws IOException {
		Entry entry = entries.get(key);
		// Returns false for unknown keys and for entries being edited, so an in-progress write is
		// never removed under its editor.
		if (entry == null || entry.currentEditor != null) {
			return false;
		}
		entry.getCleanFile().delete();
		// Subtracts the length even for an unreadable entry, where length is still 0.
		size -= entry.length;
		entries.remove(key);
		redundantOpCount++;
		journal(REMOVE + ' ' + key);
		return true;
	}

	/**
	 * Walks from least recently used, skipping entries being written, until the running total
	 * drops to maxSize; e.g. maxSize 100, size 130 and eldest lengths 20 and 15 give 110 then 95,
	 * so two keys are evicted.
	 */
	private void trimToSize() throws IOException {
		ArrayList<String> evicted = new ArrayList<String>();
		long remaining = size;
		for (Iterator<Entry> it = entries.values().iterator(); remaining > maxSize && it.hasNext();) {
			Entry entry = it.next();
			if (entry.readable && entry.currentEditor == null) {
				evicted.add(entry.key);
				remaining -= entry.length;
			}
		}
		// Keys are collected first and removed afterwards because remove changes the map being
		// iterated.
		for (String key : evicted) {
			remove(key);
		}
	}

	private void rebuildIfNeeded() throws IOException {
		// Compacts only after at least 2000 redundant lines, and not while they are fewer than the
		// live entries.
		if (redundantOpCount >= 2000 && redundantOpCount >= entries.size()) {
			rebuildJournal();
		}
	}

	public synchronized long size() {
		return size;
	}

	/** 删除全部条目 */
	public synchronized void clear() throws IOException {
		// Iterates a copy, since remove changes the map; entries being edited are left in place.
		for (Entry entry : new ArrayList<Entry>(entries.values())) {
			if (entry.currentEditor == null) {
				remove(entry.key);
			}
		}
		rebuildJournal();
	}

	@Override
	public synchronized void close() throws IOException {
		if (journalWriter != null) {
			journalWriter.close();
			journalWriter = null;
		}
	}

	/**
	 * One cache record: its key, committed length, whether a committed file exists, and the Editor
	 * currently writing it, if any.
	 */
	private final class Entry {
		private final String key;
		private long length;
		private boolean readable;
		private Editor currentEditor;

		private Entry(String key) {
			this.key = key;
		}

		/**
		 * The clean file is named by the key itself, and the dirty file adds ".tmp".
		 */
		File getCleanFile() {
			return new File(directory, key);
		}

		File getDirtyFile() {
			return new File(directory, key + ".tmp");
		}
	}

	/** 一次写入：写完 newOutputStream 后调用 commit，出错时调用 abort */
	public final class Editor {
		private final Entry entry;
		private boolean hasErrors;

		private Editor(Entry entry) {
			this.entry = entry;
		}

		/** 写入过程中的错误不抛出，而是记下，commit 时放弃这次写入 */
		public OutputStream newOutputStream() throws IOException {
			return new FaultHidingOutputStream(this, new FileOutputStream(entry.getDirtyFile()), (byte) 0);
		}

		/**
		 * Only sets a flag; the write is not stopped, and commit then turns into an abort.
		 */
		void onStreamError() {
			hasErrors = true;
		}

		public void commit() throws IOException {
			completeEdit(this, !hasErrors);
		}

		public void abort() throws IOException {
			completeEdit(this, false);
		}
	}
}
