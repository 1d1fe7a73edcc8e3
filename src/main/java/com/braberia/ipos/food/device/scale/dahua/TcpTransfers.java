/*
 * Holds one TCP connection to the scale. A constructor opens the socket straight away, and each
 * sendAndWaitExpect then writes a command and reads replies into mReceivedBuffer until the
 * expected text appears or 5000 ms pass. The constructors set mIsConnected, readReceived clears it
 * when the stream ends, and closeConnection clears it first. Reads happen only inside the wait
 * loops on the caller's thread, so a call can block for the whole window. Failures reach the
 * optional ScaleSocketListener and show up as false returns; they are not thrown.
 */
package com.braberia.ipos.food.device.scale.dahua;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

public class TcpTransfers {
    private boolean mIsConnected = false;
    private OutputStream mOutputStream = null;
    private InputStream mInputStream = null;

    private final Thread mReceiveThread = null;
    private final boolean mThreadFlag = true;



    /**
     * Keeps everything received on this connection; waitExpect marks its current end before
     * reading.
     */
    private StringBuilder mReceivedBuffer;

    public String mIpAddress = null;
    public int mPort = 0;
    public boolean mAutoCancel = false;
    private Socket mSocket;

    private ScaleSocketListener listener;

    public TcpTransfers(String ipAddr, int port, boolean AutoCancel) {
        // Takes ipAddr when it is null or non-empty, so an empty string leaves mIpAddress null;
        // new Socket with a null host connects to the loopback address.
        if (ipAddr == null || ipAddr.isEmpty() != true) {
            mIpAddress = ipAddr;
        }
        if (port == 0) {
            mPort = 4001;
        } else
            mPort = port;



        try {
            System.out.println("bulid socket start.");
            System.out.println("built socket to " + mIpAddress + ", port " + mPort);
            // Returns only once connected, or else throws. On any exception the streams and buffer
            // stay null and mIsConnected stays false, so later sends do nothing.
            mSocket = new Socket(mIpAddress, mPort);
            System.out.println("build socket finished.");
            System.out.println("built socket to " + mIpAddress + ", port " + mPort);

            mIsConnected = mSocket.isConnected();
            System.out.println("socket status is " + mIsConnected);

            if (mIsConnected) {
                mOutputStream = mSocket.getOutputStream();
                mInputStream = mSocket.getInputStream();

                if (mReceivedBuffer == null) {
                    mReceivedBuffer = new StringBuilder();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TcpTransfers(String ipAddr, int port, ScaleSocketListener listener) {
        if (ipAddr == null || ipAddr.isEmpty() != true) {
            mIpAddress = ipAddr;
        }
        if (port == 0) {
            mPort = 4001;
        } else
            mPort = port;
        this.listener = listener;

        try {
            System.out.println("bulid socket start.");
            System.out.println("built socket to " + mIpAddress + ", port " + mPort);
            mSocket = new Socket(mIpAddress, mPort);
            System.out.println("build socket finished.");
            System.out.println("built socket to " + mIpAddress + ", port " + mPort);

            mIsConnected = mSocket.isConnected();
            System.out.println("socket status is " + mIsConnected);

            if(mIsConnected){
                // onConnected runs on the constructing thread, before the streams are fetched.
                if(this.listener != null){
                    this.listener.onConnected();
                }
                mOutputStream = mSocket.getOutputStream();
                mInputStream = mSocket.getInputStream();

                if (mReceivedBuffer == null) {
                    mReceivedBuffer = new StringBuilder();
                }

            }else{
                if(this.listener != null){
                    this.listener.disconnected();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(this.listener != null){
                this.listener.onError(e);
            }
        }

    }

    private void sendMsg(String strMsg) {
        if (strMsg == null || strMsg.length() == 0) {
            return;
        }

        // Without a connection the message is dropped silently, and the caller still goes on to
        // wait.
        if(mOutputStream == null || !mIsConnected){
            return;
        }

        try {

            System.out.println("send msg:" + strMsg);
            // getBytes() uses the platform default charset, while replies are decoded as UTF-8.
            mOutputStream.write(strMsg.getBytes());
            mOutputStream.flush();
            System.out.println("send finished:" + strMsg);
        } catch (Exception e) {
            e.printStackTrace();
            // Write errors go only to the listener, so sendAndWaitExpect still waits out its
            // window.
            if(this.listener != null){
                this.listener.onError(e);
            }
        }
    }

    /**
     * Appends what arrives before the window from startTime ends to mReceivedBuffer. Returns false,
     * and marks the connection closed, when the stream has ended.
     */
    private boolean readReceived(long startTime, int iWaitSecond) throws IOException {
        byte[] bRMsg = new byte[1024];
        // Sets the read timeout to what is left of the window, at least 1 ms because 0 would mean
        // waiting forever: a 5000 ms window with 4200 ms elapsed gives 800.
        mSocket.setSoTimeout((int) Math.max(1, iWaitSecond - (System.currentTimeMillis() - startTime)));
        // Blocks until data arrives, the stream ends, the window ends or an error occurs.
        int iRead = mInputStream.read(bRMsg);
        // A return of -1 means the peer closed the stream.
        if (iRead < 0) {
            mIsConnected = false;
            return false;
        }
        String strReceive = new String(bRMsg, 0, iRead, StandardCharsets.UTF_8);
        mReceivedBuffer.append(strReceive);
        System.out.println("get buffer, " + strReceive);
        return true;
    }

    /**
     * iWaitSecond is compared with elapsed milliseconds, so 5000 means five seconds. Returns true
     * once what arrived during this call holds strExpect, and false when not connected or when the
     * window ends without it.
     */
    private boolean waitExpect(String strExpect, int iWaitSecond) {
        long startTime = System.currentTimeMillis();
        // Text already buffered is skipped, so an earlier reply cannot satisfy this wait.
        int from = mReceivedBuffer == null ? 0 : mReceivedBuffer.length();

        while (System.currentTimeMillis() - startTime < iWaitSecond) {
            if (mReceivedBuffer == null) {
                mReceivedBuffer = new StringBuilder();
            }
            try {
                if(mIsConnected){
                    if (!readReceived(startTime, iWaitSecond)) {
                        // Once the stream has ended the flag is false, so the next pass, if time
                        // remains, takes the disconnected branch and returns false.
                        continue;
                    }
                    if (mReceivedBuffer.indexOf(strExpect, from) >= 0) {
                        return true;
                    }
                }else{
                    if(this.listener != null){
                        this.listener.disconnected();
                    }
                    return false;
                }
            } catch (SocketTimeoutException e) {
                // the wait window has ended
            } catch (Exception e) {
                // Other errors are reported, and the loop reads again until the window ends.
                e.printStackTrace();
                if(this.listener != null){
                    this.listener.onError(e);
                }
            }
        }
        return  false;

    }

    /**
     * Unlike the two-argument form, this one searches the whole buffer, earlier replies included,
     * and counts a match only past index 0. It returns false early once str appears. Timeouts are
     * caught like any other exception, and then the buffer is checked.
     */
    private boolean waitExpect(String strExpect,String str, int iWaitSecond) {
        long startTime = System.currentTimeMillis();

        while (System.currentTimeMillis() - startTime < iWaitSecond) {
            if (mReceivedBuffer == null) {
                mReceivedBuffer = new StringBuilder();
            }
            try {
                if(mIsConnected){
                    if (!readReceived(startTime, iWaitSecond)) {
                        continue;
                    }
                }else{
                    // Returns without notifying the listener.
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mReceivedBuffer.indexOf(strExpect)>0) {
                return true;
            }
            if (mReceivedBuffer.indexOf(str)>0) {
                break;
            }
        }
        return false;
    }

    boolean sendAndWaitExpect(String strContent, String strExpect) {
        System.out.println("send msg, msg:" + strContent);
        System.out.println("expect msg, expect:" + strExpect);
        sendMsg(strContent);
        return waitExpect(strExpect, 5000);
    }

    boolean sendAndWaitExpect(String strContent, String strExpect,String str) {
        System.out.println("send msg, msg:" + strContent);
        System.out.println("expect msg, expect:" + strExpect);
        sendMsg(strContent);
        return waitExpect(strExpect, str,5000);
    }

    public void closeConnection() {
        // Cleared first, so any later wait on this object returns false.
        mIsConnected = false;
        try {
            if (mOutputStream != null) {
                // If a close throws, the resources after it stay open, and the listener gets
                // onError instead of disconnected.
                mOutputStream.close();
                mOutputStream=null;
            }

            if (mInputStream != null) {
                mInputStream.close();
                mInputStream = null;
            }
            if(mSocket != null){
                mSocket.close();
                mSocket = null;
            }

            if (mReceiveThread != null) {
                mReceiveThread.interrupt();
            }

            if(listener != null){
                listener.disconnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(this.listener != null){
                this.listener.onError(e);
            }
        }
    }

    /**
     * Returns the live builder, so callers see later appends, and anything they change affects
     * later matching.
     */
    public StringBuilder getmReceivedBuffer() {
        return mReceivedBuffer;
    }

    public boolean isConnected() {
        return mIsConnected;
    }

    /**
     * Callbacks run on whichever thread constructs the client or calls send or close; none is
     * posted to another thread.
     */
    public interface ScaleSocketListener {

        void onConnected();

        void disconnected();

        void onError(Exception e);


    }

}
