/*
 * Downloads a URL into a local file in several ways: a POST with a body, a buffered stream copy, a
 * channel transfer, Files.copy, and a ranged resume. All but the resume skip the download when the
 * target path already exists, and on an IOException during the copy they delete the partial file
 * and rethrow, except that getFileNIO keeps it on FileAlreadyExistsException. Errors always reach
 * the caller as IOException.
 */
package com.braberia.common.http;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpFileRequest {

    /**
     * Chunk size in bytes for the buffered copy in getFile(url, path).
     */
    private static final int BUFFER_SIZE = 4096;
	private static final Logger logger = LoggerFactory
			.getLogger(HttpFileRequest.class);

    /**
     * 以POST方式提交参数并下载文件，文件已存在时跳过
     */
    public static void getFile(String url, String parm, String path) throws IOException {
    	File file = new File(path);
        logger.info("url:" + url);
        logger.info("req:" + parm);
        logger.info("开始下载文件[{}]", path);
        //检查文件是否存在
        if(file.exists()) {
            logger.info("文件[{}]已存在", path);
        }else{
            HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection();
            try {
                //将参数写到httpConn的请求流中
                httpConn.setDoOutput(true);
                httpConn.setRequestMethod("POST");
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(httpConn.getOutputStream()));
                writer.write(parm);
                // Closing the writer finishes the request body before getInputStream reads the
                // response.
                writer.close();
                // Only errors inside this block remove the file; failures while sending the body
                // happen before the file is opened.
                try (// 打开远程响应的输入流
                     ReadableByteChannel rBC = Channels.newChannel(httpConn.getInputStream());
                     // 创建文件
                     FileOutputStream fOut = new FileOutputStream(path)
                ) {
                    // 连接输入输出流, 读取输入流写入输出流
                    FileChannel channel = fOut.getChannel();
                    // Long.MAX_VALUE sets no byte limit on the transfer, which writes from file
                    // offset 0.
                    channel.transferFrom(rBC, 0, Long.MAX_VALUE);
                } catch (IOException e) {
                    // 下载失败时删除不完整的文件
                    file.delete();
                    throw e;
                }
            } finally {
            	if (httpConn != null){
            		httpConn.disconnect();
            	}
            }
        }
    }

    /**
     * 以缓冲流方式下载文件，文件已存在时跳过
     */
    public static void getFile(String url, String path) throws IOException {
    	File file = new File(path);
        //检查文件是否存在
        if(file.exists()) {
            logger.info("文件[{}] exists", path);
        }else {
            logger.info("url:" + url);
            logger.info("文件:" + path);

            try (// 远程访问流
                 InputStream input = new BufferedInputStream(new URL(url).openStream());
                 // 目标文件的输出流
                 OutputStream output = new BufferedOutputStream(new FileOutputStream(path))
            ) {
                byte[] data = new byte[BUFFER_SIZE];
                int count;
                // 循环读取流
                while((count = input.read(data,0,BUFFER_SIZE)) != -1) {
                    output.write(data, 0, count);
                }
                output.flush();
            } catch (IOException e) {
                // 下载失败时删除不完整的文件
                file.delete();
                throw e;
            }
        }
    }
    

    /**
     * 以通道方式下载文件，文件已存在时跳过
     */
    public static void getFileUnix(String url, String path) throws IOException {
    	File file = new File(path);
        //检查文件是否存在
        if(file.exists()) {
            logger.info("文件[{}] exists", path);
        }else {
            logger.info("url:" + url);
            logger.info("文件:" + path);

            try (// 远程访问流
                 ReadableByteChannel rBC = Channels.newChannel(new URL(url).openStream());
                 // 目标文件的输出流
                 FileOutputStream fOut = new FileOutputStream(path)
            ) {
                FileChannel channel = fOut.getChannel();
                // Same transfer as in the POST variant, but the source is a plain URL.openStream.
                channel.transferFrom(rBC, 0, Long.MAX_VALUE);
            } catch (IOException e) {
                // 下载失败时删除不完整的文件
                file.delete();
                throw e;
            }
        }
    }

    /**
     * 以Files.copy方式下载文件，文件已存在时跳过
     */
    public static void getFileNIO(String url, String path) throws IOException {
    	File file = new File(path);
        //检查文件是否存在
        if(file.exists()) {
            logger.info("文件[{}] exists", path);
        }else {
            logger.info("url:" + url);
            logger.info("文件:" + path);
            try (// 远程访问流
            	InputStream inputStream = new URL(url).openStream();
            ) {
                // Files.copy without options throws FileAlreadyExistsException if the path
                // appeared after the exists check.
                Files.copy(inputStream, Paths.get(path));
            } catch (FileAlreadyExistsException e) {
                // Rethrown before the general handler so a file created by someone else is not
                // deleted.
                throw e;
            } catch (IOException e) {
                // 下载失败时删除不完整的文件
                file.delete();
                throw e;
            }
        }
    }

    /**
     * 断点续传下载文件，从本地文件已有长度处继续
     */
    public static void getResumableFile(String url, String path) throws IOException {
    	File file = new File(path);
        logger.info("url:" + url);
        logger.info("文件:" + path);
        // Unlike the other methods this one never skips an existing file; a missing file has
        // length 0, so the Range header asks for bytes=0-, while a 1000-byte file asks for
        // bytes=1000-.
        HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection();
        // 设置断点请求
        httpConn.setRequestProperty("Range", "bytes="+file.length() + "-");
        // 服务器返回206时续传，否则返回的是完整内容，从头写入
        boolean partial = httpConn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
        // Example: with 1000 bytes saved, a 206 reply gives start 1000 and append mode; a 200
        // reply gives start 0 and the file is truncated and rewritten.
        long start = partial ? file.length() : 0;

        try (// 远程访问流
             ReadableByteChannel rBC = Channels.newChannel(httpConn.getInputStream());
             // 续传时以追加方式打开目标文件
             FileOutputStream fOut = new FileOutputStream(path, partial)
        ) {
            // 连接输入输出流, 读取输入流写入输出流
            FileChannel channel = fOut.getChannel();
            // When resuming, writing starts at the current length, right after the bytes already saved.
            channel.transferFrom(rBC, start, Long.MAX_VALUE);
        }
    }
}
