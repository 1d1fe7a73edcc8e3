/*
 * A singleton that opens a LocalServerSocket when ADB debugging is on, then runs a ServerThread
 * (init) or a ServerThreadSecond (initSecond) on a pool to accept a client and read from it. Both
 * init methods share mServerSocket, so whichever call binds first fixes the socket name. sendData
 * and sendDataSecond wrap the accepted client's output stream and queue the bytes on a
 * single-thread executor. freeAdbSourceSecond closes only the second connection. freeAdbSource
 * sends a closing message, shuts both executors, closes the server socket and clears the
 * singleton.
 */
package com.alrilor.adb;

import android.content.Context;
import android.net.LocalServerSocket;
import android.provider.Settings;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdbUtils {

    private static String TAG ="INITSERVER_LOG";
    /**
     * Set by each sendData call; freeAdbSource writes its closing message through it, and stays
     * null until the first send.
     */
    private OutputStream mOutputStream;
    private OutputStream mSecondOutputStream;
    /**
     * Bound once and shared by both server threads; null while ADB is off or after freeAdbSource.
     */
    private LocalServerSocket mServerSocket = null;
    /**
     * Each server thread keeps one pool thread busy while its read loop runs.
     */
    private ExecutorService es = Executors.newScheduledThreadPool(10);
    /** Sends run one at a time, in call order, so two messages never overlap on a stream. */
    private ExecutorService sendEs = Executors.newSingleThreadExecutor();
    /**
     * Static so the send methods can tell whether init has run; replaced on each init and cleared
     * by freeAdbSource.
     */
    private static ServerThread mServer;
    private static ServerThreadSecond mSecondServer;

    public static AdbUtils instance;
    /**
     * After freeAdbSource sets instance to null, the next call builds a new object with fresh
     * executors.
     */
    public static AdbUtils getInstance(){
        if (instance == null){
            instance = new AdbUtils();
        }
        return instance;
    }

    /**
     *
     * @param context
     * @param initListener
     * @param socketName 本地socket名称
     * @return
     */
    public int init(Context context, AdbInfoListener initListener, String socketName){
        //是否打开了adb调试
        int anInt = Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        // 0, which is also the default when the setting is missing, means off; any positive value
        // means on.
        boolean adbOn = anInt > 0;
        // Only the first call that finds ADB on binds a socket; later calls reuse it and ignore
        // their socketName. If ADB is off and nothing is bound yet, the method returns -1.
        if (mServerSocket ==null && adbOn){
            try {
                mServerSocket = new LocalServerSocket(socketName);
            } catch (IOException e) {
                // A bind failure escapes as an unchecked exception, so the caller gets an
                // exception, not -1.
                throw new RuntimeException("Error binding to local socket " + e);
            }
        }
        if (mServerSocket != null){
            // The thread blocks in accept, so 0 means listening has started, not that a client has
            // connected.
            mServer = new ServerThread(mServerSocket,initListener);
            es.submit(mServer);
            return 0;
        }
        return -1;
    }

    public int initSecond(Context context, AdbInfoListener initListener, String socketName){
        //是否打开了adb调试
        int anInt = Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        boolean adbOn = anInt > 0;
        if (mServerSocket ==null && adbOn){
            try {
                mServerSocket = new LocalServerSocket(socketName);
            } catch (IOException e) {
                throw new RuntimeException("Error binding to local socket " + e);
            }
        }
        if (mServerSocket != null){
            mSecondServer = new ServerThreadSecond(mServerSocket,initListener);
            es.submit(mSecondServer);
            return 0;
        }
        return -1;
    }

    public void sendData(byte[] bytes ){
        try {
            if (mServer !=null) {
                Log.d(TAG, "sendData: /........");
                // A client must already be connected, because getSocket stays null until accept
                // returns.
                mOutputStream = new DataOutputStream(ServerThread.getSocket().getOutputStream());
                SendThread sendThread = new SendThread(bytes,mOutputStream);
                // The write runs on the send thread, so sendData returns before the bytes go out;
                // quick sends go out one after another in call order.
                sendEs.submit(sendThread);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendDataSecond(byte[] bytes){
        try {
            if (mSecondServer != null) {
                Log.d(TAG, "sendDataSecond: /.........");
                mSecondOutputStream = new DataOutputStream(ServerThreadSecond.getSocket().getOutputStream());
                SendThreadSecond sendThreadSecond = new SendThreadSecond(bytes,mSecondOutputStream);
                sendEs.submit(sendThreadSecond);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int freeAdbSourceSecond(){
        Log.i(TAG, "freeAdbSourceSecond: ...");
        try {
            if (mSecondOutputStream != null){
                // Written here, not on the pool, so the message goes out before the stream closes.
                new SendThreadSecond("Android端程序已退出...".getBytes(), mSecondOutputStream).run();
                mSecondOutputStream.close();
                mSecondOutputStream = null;
            }
            if (mSecondServer != null) {
                // Cleared before close, so when the closed socket makes the blocked read throw,
                // the loop exits instead of reading again.
                mSecondServer.setIsLoop(false);
                mSecondServer.close();
                mSecondServer = null;
            }
            return 0;
        }catch (IOException e){
            e.printStackTrace();
        }
        return  -1;
    }

    public int freeAdbSource(){
        Log.i(TAG, "freeAdbSource: ...");
        try {
            if (mOutputStream != null){
                // Written here, before the client socket closes, so the message goes out.
                new SendThread("{\"out\":[\"Android secondSocket close...\"],\"result\":\"-1\"}".getBytes(),
                        mOutputStream).run();
                mOutputStream.close();
            }
            if (mSecondOutputStream != null){
                mSecondOutputStream.close();
            }
            // shutdown does not interrupt the pool threads; the server loops end through the
            // socket closes below.
            es.shutdown();
            es = null;
            sendEs.shutdown();
            if (mServer != null) {
                mServer.setIsLoop(false);
                mServer.close();
                mServer = null;
            }
            // Closing the server socket frees its name for the next init.
            if (mServerSocket != null) {
                mServerSocket.close();
            }
            mServerSocket = null;
            // Dropping the singleton forces getInstance to build new executors, because these have
            // been shut down.
            instance = null;
            return 0;
        }catch (IOException e){
        }
        // Reached only when a close throws; every step after the failing one is skipped.
        return  -1;
    }
}
