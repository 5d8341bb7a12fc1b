// Part of the backend stand-in (see Backend): the games paths.
package backend;

final class GamesRoutes {
    private GamesRoutes() {
    }

    static void register(Backend backend) {
    }
}
