// Stand-in for Huawei Mobile Services analytics (not served on Maven Central): the members the
// app calls. Huawei's analytics service can't be reached here, so nothing is sent.
package com.huawei.hms.analytics;

public class HiAnalyticsInstance {
    public void pageStart(String pageName, String pageClassOverride) {
    }

    public void pageEnd(String pageName) {
    }

    public void setUserProfile(String name, String value) {
    }
}
