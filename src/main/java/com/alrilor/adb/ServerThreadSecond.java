/*
 * Serves the second connection the same way ServerThread serves the first. It accepts one client
 * on the shared LocalServerSocket and reports the connection. It then passes each read of up to
 * 1024 bytes to the listener until end of stream or until isLoop is false. Its static socket is
 * separate from ServerThread's; AdbUtils.sendDataSecond reaches it through getSocket. close shuts
 * the input stream and socket, which unblocks a pending read.
 */
package com.alrilor.adb;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

class ServerThreadSecond extends Thread{

    private static final String TAG ="ServerThreadSecond_Log";
    private InputStream mInputStream = null;
    /**
     * Static, separate from ServerThread's socket; null until accept returns, and replaced by any
     * later instance.
     */
    private static LocalSocket mSocket;

    private LocalServerSocket mServerSocket; //本地socket;

    private AdbInfoListener adbInfoListener;

    /**
     * volatile, so a setIsLoop call from another thread reaches the read loop.
     */
    volatile boolean isLoop = true;
    public ServerThreadSecond(LocalServerSocket serverSocket, AdbInfoListener listener){
        this.mServerSocket = serverSocket;
        this.adbInfoListener =listener;
    }


    @Override
    public void run() {
        super.run();
        try {
            // Blocks until a client connects; this thread takes only that one client.
            mSocket = mServerSocket.accept();//获取链接客户端的Local Socket
            Log.v(TAG, "从连接队列中取出一个连接:" + mSocket.toString());
            if (mSocket != null){
                adbInfoListener.connectState(true);
            }else{
                adbInfoListener.connectState(false);
            }
            // Reused for every read, so the listener must copy anything it needs before the next
            // read replaces it.
            AdbReceiveData infoBean = new AdbReceiveData(0, null);
            while (isLoop) {
                try {
                    // Freshly zeroed on each pass. For example, 12 bytes read gives dataLen 12,
                    // and the remaining 1012 entries stay zero.
                    byte[] receiveBuffers = new byte[1024];
                    mInputStream = mSocket.getInputStream();
                    int dataLeng = mInputStream.read(receiveBuffers);
                    if (dataLeng != -1) {
                        infoBean.setDataLen(dataLeng);
                        infoBean.setData(receiveBuffers);
                        adbInfoListener.receiveInfo(infoBean);
                    } else {
                        // The peer closed its end; the thread ends without reporting a disconnect.
                        break;
                    }
                } catch (IOException e) {
                    // After a failed read, the loop tries again until isLoop is set false.
                    Log.d(TAG, "exception==" + e.fillInStackTrace().getMessage());
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops at the first close that throws and returns -1. Dropping the listener releases this
     * thread's reference to it.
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
