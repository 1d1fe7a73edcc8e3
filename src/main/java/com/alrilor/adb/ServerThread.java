/*
 * Waits on the shared LocalServerSocket for one client and reports the connection. It then reads
 * up to 1024 bytes at a time and passes each chunk to the listener. The loop stops at end of
 * stream or once isLoop is false. The accepted socket is kept in a static field, so
 * AdbUtils.sendData can reach it through getSocket, and a newer instance overwrites it. close
 * shuts the input stream and the socket, which makes a pending read fail.
 */
package com.alrilor.adb;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class ServerThread extends Thread {

    private static final String TAG ="ServerThread_Lod";
    private InputStream mInputStream = null;
    /**
     * Static, so it is shared by every instance of this class; null until accept returns.
     */
    private static LocalSocket mSocket;

    private LocalServerSocket mServerSocket; //本地socket;

    private AdbInfoListener adbInfoListener;

    /**
     * volatile, so a setIsLoop call from another thread is seen by the read loop.
     */
    volatile boolean isLoop = true;
    public ServerThread(LocalServerSocket serverSocket,AdbInfoListener listener){
        this.mServerSocket = serverSocket;
        this.adbInfoListener =listener;
    }


    @Override
    public void run() {
        super.run();
        try {
            // Blocks until a client connects; each thread accepts exactly one client.
            mSocket = mServerSocket.accept();//获取链接客户端的Local Socket
            Log.v(TAG, "从连接队列中取出一个连接:" + mSocket.toString());
            if (mSocket != null){
                adbInfoListener.connectState(true);
            }else{
                adbInfoListener.connectState(false);
            }
            // One object is reused for every read, so a listener that keeps it sees later reads
            // replace its length and data.
            AdbReceiveData infoBean = new AdbReceiveData(0, null);
            while (isLoop) {
                try {
                    // A new buffer on each pass; only the first dataLen bytes are valid. For
                    // example, a 5-byte message gives dataLen 5 followed by 1019 zero bytes.
                    byte[] receiveBuffers = new byte[1024];
                    mInputStream = mSocket.getInputStream();
                    int dataLeng = mInputStream.read(receiveBuffers);
                    if (dataLeng != -1) {
                        infoBean.setDataLen(dataLeng);
                        infoBean.setData(receiveBuffers);
                        adbInfoListener.receiveInfo(infoBean);
                    } else {
                        // -1 means the client closed its end; the thread ends without calling
                        // connectState(false).
                        break;
                    }
                } catch (IOException e) {
                    // After a failed read, the loop reads again as long as isLoop is still true.
                    Log.d(TAG, "exception==" + e.fillInStackTrace().getMessage());
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 as soon as a close throws, and the later steps are skipped. Clearing the listener
     * releases this thread's reference to it.
     */
    public int close(){
        try {
            if (mInputStream !=null){
                mInputStream.close();
                Log.v(TAG,"Receive inputStream is close.");
            }
            if (mSocket !=null){
                mSocket.close();
                Log.v(TAG,"Socket connect is close.");
            }
            if (adbInfoListener !=null){
                adbInfoListener = null;
                Log.v(TAG,"AdbInfoListener is null.");
            }
        } catch (IOException e) {
            return -1;
        }
        return 0;
    }

    public static LocalSocket getSocket(){
        return mSocket;
    }
    public void setIsLoop(boolean isLoop){
        this.isLoop =isLoop;
    }
}
