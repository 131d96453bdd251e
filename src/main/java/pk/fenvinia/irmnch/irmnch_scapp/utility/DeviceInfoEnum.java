package pk.fenvinia.irmnch.irmnch_scapp.utility;

/**
 * The facts about the device that DeviceInfoUtility.getDeviceInfo reports.
 */
public enum DeviceInfoEnum {
    DEVICE_HARDWARE_MODEL,
    DEVICE_TYPE,
    ANDROID_VERSION,
    ANDROID_VERSION_NAME,
    ANDROID_SDK_VERSION
}
