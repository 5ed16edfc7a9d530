// Stand-in for Huawei Cloud's speech SDK (sis.android.sdk, vendor aar, not served): connection settings, left at their defaults.
package sis.android.sdk.bean;

public class SisHttpConfig {
}
