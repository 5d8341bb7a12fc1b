// Part of the backend stand-in (see Backend): the hosp paths.
package backend;

final class HospRoutes {
    private HospRoutes() {
    }

    static void register(Backend backend) {
    }
}
