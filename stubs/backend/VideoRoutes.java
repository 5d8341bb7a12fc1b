// Part of the backend stand-in (see Backend): the video paths.
package backend;

final class VideoRoutes {
    private VideoRoutes() {
    }

    static void register(Backend backend) {
    }
}
