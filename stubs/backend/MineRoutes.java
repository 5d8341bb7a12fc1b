// Part of the backend stand-in (see Backend): the mine paths.
package backend;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(Backend backend) {
    }
}
