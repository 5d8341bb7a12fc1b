// Stand-in for ShareSDK's Platform (a share/sign-in service): one share platform, known by its name only.
package cn.sharesdk.framework;

public class Platform {
    private final String name;

    Platform(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
