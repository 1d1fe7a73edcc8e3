/*
 * Keeps a byte array with a read index and a write index, and the bytes between them are the
 * unread data. Writes compact or grow the array as needed, while reads only advance the read
 * index. clear rewinds both indexes and zeroes the array.
 */
package com.alrilor.driver.utils;

import java.util.Arrays;

public class LocalByteBuffer {
	
	private byte[] buffers;
	private final short CAPACITY_INCREASEMENT = 1 << 10;
	private int readerIndex, writerIndex;
	
	public LocalByteBuffer(int capacity) {
		buffers = new byte[capacity];
	}
	
	public void writeBytes(byte[] data, int sourceIndex, int length) {
		ensureWritable(length);
		System.arraycopy(data, sourceIndex, buffers, writerIndex, length);
		writerIndex += length;
	}
	
	public void writeBytes(byte[] data) {
		writeBytes(data, 0, data.length);
	}
	
	/**
	 * Copies exactly data.length bytes from readerIndex without comparing against readableBytes,
	 * so enough unread bytes must be present before the call.
	 */
	public int readBytes(byte[] data) {
		int length = data.length;
		System.arraycopy(buffers, readerIndex, data, 0, length);
		readerIndex += length;
		return length;
	}
	
	
	
	public int writableBytes() {
		return buffers.length - writerIndex;
	}
	
	public void clear() {
		writerIndex = readerIndex = 0;
		Arrays.fill(buffers, (byte)0);
	}
	
	public int getCapacity() {
		return buffers.length;
	}
	
	
	/**
	 * Take capacity 8, readerIndex 6 and writerIndex 8. Writing 4 bytes compacts the 2 unread
	 * bytes to the front, since 6 free bytes are enough. Writing 10 bytes grows the array to 1032.
	 */
	private void ensureWritable(int length) {
		final int capacity = buffers.length;
		
		if (capacity - writerIndex < length) { // not enough space
			final int oldReaderIndex = readerIndex;
			final int oldWriterIndex = writerIndex;
			// Both indexes are reset before either branch runs, so both paths leave the unread
			// bytes starting at index 0.
			writerIndex = readableBytes();
			readerIndex = 0;
            if (capacity - writerIndex >= length) {
            	// after discard, can provide enough space
            	System.arraycopy(buffers, oldReaderIndex, buffers, 0, writerIndex - readerIndex);
            } else {
            	// grow in steps of CAPACITY_INCREASEMENT until the data fits
        		int newSize = capacity + CAPACITY_INCREASEMENT;
        		while (newSize - writerIndex < length) {
        			newSize += CAPACITY_INCREASEMENT;
        		}
        		byte[] newBuffers = new byte[newSize];
        		System.arraycopy(buffers, oldReaderIndex, newBuffers, 0, oldWriterIndex - oldReaderIndex);
        		buffers = newBuffers;
            }
		}
	}
	
	public int getReaderIndex() {
		return readerIndex;
	}
	
	public int getWriterIndex() {
		return writerIndex;
	}
	
	
	
	public int readableBytes() {
		return writerIndex - readerIndex;
	}

}
