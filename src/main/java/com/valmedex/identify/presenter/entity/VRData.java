package com.valmedex.identify.presenter.entity;

/**
 * A VR panorama of the lists: its name, cover picture and link.
 */
public class VRData {
    private String name;
    private String titlePic;
    private String link;

    public String getName() {
        return name;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public String getLink() {
        return link;
    }
}
