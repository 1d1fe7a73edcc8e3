package com.alrilor.readcard;

// 监听usb接口是否成功
public interface AuthOnClickListener {
    // 成功
    void OpenUsbAccessory();

    // 错误
    void Error();

    // 拔出
    void PullOutUsbAccessory();
}
