package com.braberia.common.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Java stream
 */
@SuppressWarnings("ALL")
public class StreamUtil {

    private static final int DEFAULT_BUFFER_SIZE = 8192;

    private static final Logger logger = LoggerFactory.getLogger(StreamUtil.class);

    /**
     * copy stream to another stream
     *
     * @throws IOException
     */
    public static void io(InputStream inputStream, OutputStream outputStream) throws IOException {
        io(inputStream, outputStream, -1);
    }

    /**
     * copy stream to another stream
     *
     * @param buffersize length of buffer to be used, -1 means default
     * @throws IOException
     */
    public static void io(InputStream inputStream, OutputStream outputStream, int buffersize) throws IOException {
        // buffersize must be positive or -1: a size of 0 makes read return 0 on every pass, and a
        // negative size throws.
        if (buffersize == -1) {
            buffersize = DEFAULT_BUFFER_SIZE;
        }
        byte[] buffer = new byte[buffersize];
        int count = 0;
        // Copies until end of stream; neither stream is flushed or closed, so the caller owns
        // both.
        while ((count = inputStream.read(buffer)) >= 0) {
            outputStream.write(buffer, 0, count);
        }
    }

    /**
     * copy Reader to a Writer
     */
    public static void io(Reader in, Writer out) throws IOException {
        io(in, out, -1);
    }

    /**
     * copy Reader to a Writer
     *
     * @param bufferSize length of buffer to be used, -1 means default
     */
    public static void io(Reader in, Writer out, int bufferSize) throws IOException {
        if (bufferSize == -1) {
            // The default is 4096 chars, half the byte-buffer size.
            bufferSize = DEFAULT_BUFFER_SIZE >> 1;
        }
        char[] buffer = new char[bufferSize];
        int amount;
        // As with the byte copy, the reader and writer are left open and unflushed.
        while ((amount = in.read(buffer)) >= 0) {
            out.write(buffer, 0, amount);
        }
    }

    /**
     * <p>Get the contents of an <code>InputStream</code> as a String
     * using the default character encoding of the platform.</p>
     *
     * @param input the <code>InputStream</code> to read from
     * @return the requested String
     * @throws NullPointerException if the input is null
     * @throws IOException          if an I/O error occurs
     */
    public static String readText(InputStream input) throws IOException {
        // Uses the platform default encoding and a 4096-char buffer.
        return readText(input, null, -1);
    }

    /**
     * <p>Get the contents of an <code>InputStream</code> as a String
     * using the specified character encoding.</p>
     *
     * @param input    the <code>InputStream</code> to read from
     * @param encoding the encoding to use, null means platform default
     * @return the requested String
     * @throws NullPointerException                 if the input is null
     * @throws IOException                          if an I/O error occurs
     * @throws java.io.UnsupportedEncodingException if the encoding is not supported
     */
    public static String readText(InputStream input, String encoding) throws IOException {
        return readText(input, encoding, -1);
    }

    /**
     * <p>Get the contents of an <code>InputStream</code> as a String
     * using the specified character encoding.</p>
     *
     * @param input      the <code>InputStream</code> to read from
     * @param encoding   the encoding to use, null means platform default
     * @param bufferSize length of buffer to be used
     * @return the requested String
     * @throws NullPointerException                 if the input is null
     * @throws IOException                          if an I/O error occurs
     * @throws java.io.UnsupportedEncodingException if the encoding is not supported
     */
    public static String readText(InputStream input, String encoding, int bufferSize) throws IOException {
        // Neither this reader nor the input stream is closed here.
        Reader in = (encoding == null ? new InputStreamReader(input) : new InputStreamReader(input, encoding));
        return readText(in, bufferSize);
    }

    /**
     * <p>Get the contents of a <code>Reader</code> as a String.</p>
     *
     * @param input the <code>Reader</code> to read from
     * @return the requested String
     * @throws NullPointerException if the input is null
     * @throws IOException          if an I/O error occurs
     */
    public static String readText(Reader input) throws IOException {
        return readText(input, -1);
    }

    /**
     * <p>Get the contents of a <code>Reader</code> as a String
     * using the specified buffer size</p>
     *
     * @param input      the <code>Reader</code> to read from
     * @param bufferSize length of buffer to be used
     * @return the requested String
     * @throws NullPointerException if the input is null
     * @throws IOException          if an I/O error occurs
     */
    public static String readText(Reader input, int bufferSize) throws IOException {
        StringWriter sw = new StringWriter();
        io(input, sw, bufferSize);
        return sw.toString();
    }

    /**
     * Returns null if the file does not exist. On an I/O error only the message is logged, and the
     * array sized to the file length is still returned.
     */
    public static byte[] read(String fileName) {
        FileInputStream fis = null;
        byte[] b = null;
        try {
            File f = new File(fileName);
            if (!f.exists()) {
                return null;
            }
            // Sized once from the file length, which must fit in an int.
            b = new byte[(int) f.length()];
            fis = new FileInputStream(f);
            fis.read(b);
        } catch (IOException e) {
            logger.error(e.getMessage());
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                logger.error(e.getMessage());
            }
        }
        return b;
    }

    /**
     * Keeps the text exactly, line breaks included; returns null after logging if the file is
     * missing or unreadable.
     */
    public static String readString(String fileName, Charset charset) {
        BufferedReader reader = null;
        String laststr = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), charset));
            StringWriter sw = new StringWriter();
            io(reader, sw);
            laststr = sw.toString();
        } catch (FileNotFoundException e) {
            logger.error(e.getMessage(), e);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        return laststr;
    }

    /**
     * Unlike readString, drops every line terminator and joins lines with no separator: "a\nb"
     * gives "ab". Returns null on failure.
     */
    public static String readText(String fileName, Charset charset) {
        BufferedReader reader = null;
        String laststr = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), charset));
            String tempString = null;
            StringBuffer buffer = new StringBuffer("");
            while ((tempString = reader.readLine()) != null) {
                buffer.append(tempString);
            }
            laststr = buffer.toString();
        } catch (FileNotFoundException e) {
            logger.error(e.getMessage(), e);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        return laststr;
    }

    /**
     * take string to new file
     *
     * @param fullFilePath write file path
     * @param fileData     write file data
     */
    public static void writeText(String fullFilePath, String fileData) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(fullFilePath));
            writer.write(fileData);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
    }


    /**
     * get file base64
     *
     * @param url file path
     */
    public static String getBase64(String url) {
        // Returns the standard Base64 encoding with padding, or null if the file cannot be opened
        // or read; the error goes to standard error.
        try {
            File myFile = new File(url);
            byte[] buffer = new byte[(int) myFile.length()];
            FileInputStream fis = new FileInputStream(myFile);
            fis.read(buffer);
            fis.close();
            // Base64 output is ASCII, so the default charset decodes it unchanged.
            return new String(Base64.getEncoder().encode(buffer));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
