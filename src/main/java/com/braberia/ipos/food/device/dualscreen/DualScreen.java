/*
 * Wraps vendor dual-screen extensions that it reaches only by reflection on the ActivityManager,
 * WindowManager, DisplayManager and the Context passed to the constructor. Each call looks up a
 * public method by name and parameter types and invokes it. A missing method becomes a
 * RuntimeException here, a checked NoSupportException in Provisional, or null in getConfig. Other
 * reflection failures are wrapped in RuntimeException. Provisional reaches the services held by
 * its owning DualScreen, and Mode decodes the integer bitmask returned for current_mode.
 */
package com.braberia.ipos.food.device.dualscreen;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 用于处理双屏的类
 */
public class DualScreen
{
	/**
	 * 配置项，当前屏幕模式
	 */
	public static final String CONFIG_CURRENT_MODE = "current_mode";
	
	/**
	 * 配置项，副屏是否可触摸
	 */
	public static final String CONFIG_SUB_TOUCHABLE = "sub_touchable";

	/**
	 * 配置项，副屏是否获取焦点
	 */
	public static final String CONFIG_SUB_FOCUS = "sub_focus";
	
	/**
	 * 配置项，副屏分辨率
	 */
	public static final String CONFIG_SUB_DISPLAY_METRICS = "sub_display_metrics";

	/**
	 * 双屏状态通知广播
	 */
	public static final String ACTION_NOTIFY_DUALSCREEN_STATUS = "android.intent.action.NOTIFY_DUALSCREEN_STATUS";

	/**
	 * 是否具有焦点
	 */
	public static final String EXTRA_DUALSCREEN_STATUS_FOCUS = "android.intent.extra.EXTRA_DUALSCREEN_STATUS_FOCUS";

	/**
	 * 是否可触摸
	 */
	public static final String EXTRA_DUALSCREEN_STATUS_SUB_TOUCHABLE = "android.intent.extra.EXTRA_DUALSCREEN_STATUS_SUB_TOUCHABLE";

	/**
	 * 是否强制镜像主屏
	 */
	public static final String EXTRA_DUALSCREEN_STATUS_MIRROR_FORCE = "android.intent.extra.EXTRA_DUALSCREEN_STATUS_MIRROR_FORCE";
	
	/**
	 * 获取主屏
	 */
	public static final int SCREEN_MAIN = 0;
	
	/**
	 * 获取副屏
	 */
	public static final int SCREEN_SUB = 1;
	
	/**
	 * The lookups call getClass() on this object and use getMethod, so the broadcast and config
	 * methods must be public on its runtime class or a superclass.
	 */
	private final Context mContext;
	/**
	 * Reflection target for starting activities on the sub screen and for Provisional's sub-screen
	 * app list.
	 */
	private ActivityManager mAm = null;
	/**
	 * Reflection target for getWindowDisplayId only.
	 */
	private WindowManager mWm = null;
	/**
	 * Reflection target for Provisional's forced-mirror getter and setter.
	 */
	private DisplayManager mDm = null;
	
	/**
	 * Created once here and returned by getProvisional, so every caller shares the same instance.
	 */
	private final Provisional mProvisional;
	
	/**
	 * 构造函数
	 * 
	 * @param context 应用程序的全局context，例(Application or Service’s context)
	 */
	public DualScreen(Context context)
	{
		// Checked first, because every method later reflects on this context or on services
		// obtained from it.
		if (context == null)
			throw new IllegalArgumentException("Context can not be null");
		mContext = context;
		// 获取 ActivityManager
		mAm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// 获取 WindowManager
		mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// 获取 DisplayManager
		mDm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
		// Passing this lets Provisional read mAm and mDm when each of its methods runs, instead of
		// copying them.
		mProvisional = new Provisional(this);
	}
	
	/**
	 * 向副屏启动一个 Activity
	 * 
	 * @param intent 启动意图
	 * @throws RuntimeException 向副屏启动失败时
	 */
	public void startActivityOnSubScreen(Intent intent)
	{
		// The method is searched on the ActivityManager's runtime class, so the call works only
		// where that class declares startActivityOnSubScreen(Intent).
		Class<?> c = mAm.getClass();
		Class<?>[] cs = {Intent.class};
		try
		{
			Method method = c.getMethod("startActivityOnSubScreen", cs);
			method.setAccessible(true);
			method.invoke(mAm, intent);
		}
		catch (NoSuchMethodException e)
		{
			// The NoSuchMethodException is dropped, so callers get only the message and no cause.
			throw new RuntimeException("The system does not support this function");
		}
		catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
		{
			// An InvocationTargetException wraps whatever the system method threw, and it is
			// wrapped again here, so the original exception sits two getCause() calls down; the
			// other methods follow the same pattern.
			throw new RuntimeException(e);
		} 
	}
	
	/**
	 * 设置完成时副屏 Activity 是否自动退出
	 * 
	 * @param autoExit 是否自动退出
	 */
	public void setAutoExitSub(boolean autoExit)
	{
		// Unlike startActivityOnSubScreen, this reflects on the context, so the context's class
		// must expose setAutoExitSub(boolean).
		Class<?> c = mContext.getClass();
		Class<?>[] cs = {boolean.class};
		try
		{
			Method method = c.getMethod("setAutoExitSub", cs);
			method.setAccessible(true);
			method.invoke(mContext, autoExit);
		}
		catch (NoSuchMethodException e)
		{
			throw new RuntimeException("The system does not support this function");
		}
		catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 注册数据广播接受者
	 * 
	 * @param receiver 数据广播接受者
	 * @param filter 过滤器
	 * @param broadcastPermission 要求的权限，不用为 null
	 * @param scheduler 线程处理器，为 NULL则接受在相同的线程中接受
	 */
	public void registerDataBroadcastReceiver(DataBroadcastReceiver receiver, 
			DataBroadcastFilter filter, String broadcastPermission, Handler scheduler)
	{
		Class<?> c = mContext.getClass();
		// The receiver slot is declared as Object, so any DataBroadcastReceiver matches the
		// signature; the filter travels as a String array.
		Class<?>[] cs = {Object.class, String[].class, String.class, Handler.class};
		try
		{
			Method method = c.getMethod("registerDataBroadcastReceiver", cs);
			method.setAccessible(true);
			// A null filter is forwarded as a null array rather than an empty one, and toArray is
			// called only when a filter is given.
			String[] ss = filter == null ? null : filter.toArray();
			method.invoke(mContext, receiver, ss, broadcastPermission, scheduler);
		}
		catch (NoSuchMethodException e)
		{
			throw new RuntimeException("The system does not support this function");
		}
		catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 撤销注册数据广播接受者
	 * 
	 * @param receiver 数据广播接受者
	 */
	public void unregisterDataBroadcastReceiver(DataBroadcastReceiver receiver)
	{
		Class<?> c = mContext.getClass();
		Class<?>[] cs = {Object.class};
		try
		{
			Method method = c.getMethod("unregisterDataBroadcastReceiver", cs);
			method.setAccessible(true);
			method.invoke(mContext, receiver);
		}
		catch (NoSuchMethodException e)
		{
			throw new RuntimeException("The system does not support this function");
		}
		catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 向所有接受者发出对应权限的数据广播
	 * 
	 * @param action 数据广播类型
	 * @param data 广播的数据
	 * @param receiverPermission 所需的权限，不用为 null
	 * 
	 * @return 返回响应了的包名列表
	 */
	public List<String> sendDataBroadcast(String action, Bundle data, String receiverPermission)
	{
		Class<?> c = mContext.getClass();
		Class<?>[] cs = {String.class, Bundle.class, String.class};
		try
		{
			Method method = c.getMethod("sendDataBroadcast", cs);
			method.setAccessible(true);
			// The result is cast without checking its elements, so the list holds whatever the
			// system method returned.
			return (List<String>) method.invoke(mContext, action, data, receiverPermission);
		}
		catch (NoSuchMethodException e)
		{
			throw new RuntimeException("The system does not support this function");
		}
		catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 获取对应的配置项
	 * 
	 * @param config 配置项
	 * @return 配置项的值
	 */
	public Object getConfig(String config)
	{
		Class<?> c = mContext.getClass();
		Class<?>[] cs = {String.class};
		try
		{
			Method method = c.getMethod("getDualScreenConfig", cs);
			method.setAccessible(true);
			// Only current_mode is post-processed, turning its int into a Mode; any other key
			// returns the raw object.
			if (CONFIG_CURRENT_MODE.equals(config))
			{
				// Unboxing a null or non-Integer result throws NullPointerException or
				// ClassCastException, neither of which the catch clauses handle.
				int v =  (int) method.invoke(mContext, config);
				return new Mode(v);
			}
			else
			{
				return method.invoke(mContext, config);
			}
		}
		catch (NoSuchMethodException e)
		{
			// Unlike the other methods, an unsupported system yields null instead of an exception,
			// so callers must check for null.
			return null;
		}
		catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * 设置对应的配置项
	 * 
	 * @param config 配置项
	 * @param value 配置项的值
	 * 
	 * @throws RuntimeException 其他异常
	 */
	public void setConfig(String config, Object value) throws RuntimeException
	{
		Class<?> c = mContext.getClass();
		Class<?>[] cs = {String.class, Object.class};
		try
		{
			Method method = c.getMethod("setDualScreenConfig", cs);
			method.setAccessible(true);
			// value is passed as a plain Object, so its runtime type must match what the system
			// method expects for that key.
			method.invoke(mContext, config, value);
		}
		catch (NoSuchMethodException e)
		{
			throw new RuntimeException("The system does not support this function");
		}
		catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * 获取窗口所在的屏幕编号
	 * 
	 * @param windowToken 窗口令牌
	 * @return 屏幕编号
	 * @throws RuntimeException 其他异常
	 */
	public int getWindowDisplayScreen(IBinder windowToken)
	{
		Class<?> c = mWm.getClass();
		Class<?>[] cs = {IBinder.class};
		try
		{
			Method method = c.getMethod("getWindowDisplayId", cs);
			method.setAccessible(true);
			// The result is unboxed from the invoked method, and a null return throws
			// NullPointerException outside the catch clauses.
			return (int) method.invoke(mWm, windowToken);
		}
		catch (NoSuchMethodException e)
		{
			throw new RuntimeException("The system does not support this function");
		}
		catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
		{
			throw new RuntimeException(e);
		} 
	}

	/**
	 * Static and independent of any instance. It takes a fresh DisplayManager from the given
	 * context and returns the first display, in getDisplays order, whose flags contain 0x1, 0x2
	 * and 0x8 together; if none does, it returns null. For example, flags 0xB (1|2|8) match, while
	 * 0xA lacks 0x1 and is skipped.
	 */
	public static Display getPresentationDisplays(Context context) {
		DisplayManager sDisplayManager = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
		Display[] displays = sDisplayManager.getDisplays();
		for (int i = 0; i < displays.length; i++) {
			// Every display examined is logged at error level, including the ones that are
			// rejected.
			LogUtils.e("屏幕"+displays[i]);
			// 需同时带有 0x2、0x1、0x8 三个标志位
			if ((displays[i].getFlags() & 2) != 0 && (1 & displays[i].getFlags()) != 0
					&& (displays[i].getFlags() & 8) != 0) {
				return displays[i];
			}
		}
		return null;
	}

	/**
	 * 获取配置类
	 * 
	 * @return 配置类
	 */
	public Provisional getProvisional()
	{
		// Returns the instance built in the constructor, the same one on every call.
		return mProvisional;
	}
	
	/**
	 * 检测对应的屏幕模式是否支持
	 */
	public static class Mode
	{
		/**
		 * 双屏
		 */
		private final boolean dualScreen;
		
		/**
		 * 单系统
		 */
		private final boolean singleSys;
		
		/**
		 * 副屏可触摸
		 */
		private final boolean haveSubTouch;
		
		/**
		 * 副屏亮度支持
		 */
		private final boolean supportSubBrightness;
		
		/**
		 * Bit 0 is dualScreen, bit 1 singleSys, bit 2 haveSubTouch and bit 3 supportSubBrightness.
		 * For example, maskBits 5 (0b0101) gives hasSubScreen and hasSubTouch true, and the other
		 * two false. Higher bits are ignored.
		 */
		Mode(int maskBits)
		{
			dualScreen = (maskBits & 0x0001) != 0;
			singleSys = (maskBits & (0x0001 << 1)) != 0;
			haveSubTouch = (maskBits & (0x0001 << 2)) != 0;
			supportSubBrightness = (maskBits & (0x0001 << 3)) != 0;
		}
		
		public boolean hasSubScreen()
		{
			return dualScreen;
		}
		
		public boolean hasSubTouch()
		{
			return haveSubTouch;
		}
		
		public boolean isSingleSystem()
		{
			return singleSys;
		}
		
		public boolean isSubBrightnessSupport()
		{
			return supportSubBrightness;
		}
	}
	
	/**
	 * 配置类
	 */
	public static class Provisional
	{
		/**
		 * Back-reference used to reach the owner's mAm and mDm each time a method runs.
		 */
		DualScreen dualScreen;
		Provisional(DualScreen dualScreen)
		{
			this.dualScreen = dualScreen;
		}

		/**
		 * 设置主屏是否强制镜像副屏
		 * 
		 * @param forceMirror 是否镜像
		 * @throws NoSupportException 当系统不支持这个功能时
		 * @throws RuntimeException 当出现其他异常时
		 */
		public void setMirrorMainScreenByForce(boolean forceMirror) 
				throws NoSupportException, RuntimeException
		{
			// A missing DisplayManager method raises the checked NoSupportException here, whereas
			// DualScreen's own methods throw RuntimeException.
			Class<?> c = dualScreen.mDm.getClass();
			Class<?>[] cs = {boolean.class};
			try
			{
				Method method = c.getMethod("setMirrorMainScreenByForce", cs);
				method.setAccessible(true);
				method.invoke(dualScreen.mDm, forceMirror);
			}
			catch (NoSuchMethodException e)
			{
				throw new NoSupportException("The system do not support this function");
			}
			catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
			{
				throw new RuntimeException(e);
			}
		}
		
		/**
		 * 主屏是否强制镜像副屏
		 * 
		 * @return true：镜像副屏<br>false:不镜像副屏
		 * @throws NoSupportException 当系统不支持这个功能时
		 */
		public boolean isMainScreenMirroredByForce() throws NoSupportException
		{
			Class<?> c = dualScreen.mDm.getClass();
			// The empty parameter array selects the no-argument overload.
			Class<?>[] cs = {};
			try
			{
				Method method = c.getMethod("getMirrorMainScreenByForce", cs);
				method.setAccessible(true);
				// A null result throws NullPointerException when unboxed, and no catch clause here
				// handles it.
				return (boolean) method.invoke(dualScreen.mDm);
			}
			catch (NoSuchMethodException e)
			{
				throw new NoSupportException("The system do not support this function");
			}
			catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
			{
				throw new RuntimeException(e);
			}
		}
		
		/**
		 * 添加副屏应用包名
		 * 
		 * @param pkgName
		 * @throws NoSupportException 当系统不支持这个功能时
		 */
		public void addSubScreenApp(String pkgName) throws NoSupportException
		{
			// The package name is passed through unchanged, with no null or empty check.
			Class<?> c = dualScreen.mAm.getClass();
			Class<?>[] cs = {String.class};
			try
			{
				Method method = c.getMethod("addSubScreenApp", cs);
				method.setAccessible(true);
				method.invoke(dualScreen.mAm, pkgName);
			}
			catch (NoSuchMethodException e)
			{
				throw new NoSupportException("The system do not support this function");
			}
			catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
			{
				throw new RuntimeException(e);
			}
		}
		
		/**
		 * 移除副屏应用包名
		 * 
		 * @param pkgName
		 * @throws NoSupportException 当系统不支持这个功能时
		 */
		public void removeSubScreenApp(String pkgName) throws NoSupportException
		{
			Class<?> c = dualScreen.mAm.getClass();
			Class<?>[] cs = {String.class};
			try
			{
				Method method = c.getMethod("removeSubScreenApp", cs);
				method.setAccessible(true);
				method.invoke(dualScreen.mAm, pkgName);
			}
			catch (NoSuchMethodException e)
			{
				throw new NoSupportException("The system do not support this function");
			}
			catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
			{
				throw new RuntimeException(e);
			}
		}
		
		/**
		 * 清空副屏应用包名
		 * 
		 * @throws NoSupportException 当系统不支持这个功能时
		 */
		public void clearSubScreenApps() throws NoSupportException
		{
			Class<?> c = dualScreen.mAm.getClass();
			Class<?>[] cs = {};
			try
			{
				Method method = c.getMethod("clearSubScreenApps", cs);
				method.setAccessible(true);
				method.invoke(dualScreen.mAm);
			}
			catch (NoSuchMethodException e)
			{
				throw new NoSupportException("The system do not support this function");
			}
			catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
			{
				throw new RuntimeException(e);
			}
		}
		
		/**
		 * 返回副屏应用的包名列表
		 * 
		 * @return 副屏应用的包名列表
		 * @throws NoSupportException
		 */
		public List<String> getSubScreenAppsList() throws NoSupportException
		{
			Class<?> c = dualScreen.mAm.getClass();
			Class<?>[] cs = {};
			try
			{
				Method method = c.getMethod("getSubScreenApps", cs);
				method.setAccessible(true);
				// The cast is unchecked, as in sendDataBroadcast, so element types are not
				// verified.
				return (List<String>) method.invoke(dualScreen.mAm);
			}
			catch (NoSuchMethodException e)
			{
				throw new NoSupportException("The system do not support this function");
			}
			catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * 表示不支持的异常类
	 */
	public static class NoSupportException extends Exception
	{

		/**
		 * All four Exception constructors are mirrored, but Provisional throws only the message
		 * form.
		 */
		public NoSupportException()
		{
			super();
		}

		public NoSupportException(String detailMessage)
		{
			super(detailMessage);
		}

		public NoSupportException(Throwable throwable)
		{
			super(throwable);
		}

		public NoSupportException(String detailMessage, Throwable throwable)
		{
			super(detailMessage, throwable);
		}
		
		
	}
}
