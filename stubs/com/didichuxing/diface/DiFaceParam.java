// Stand-in for the face recognition SDK (outside code, not served by a registry): the parameters
// of one recognition.
package com.didichuxing.diface;

public class DiFaceParam {
    int theme;
    int bizCode;
    String token;
    String sessionId;
    String extra;
    String guideTitle;
    String guideContent;
    String latitude;
    String longitude;

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGuideNotes(String title, String content) {
        this.guideTitle = title;
        this.guideContent = content;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
