/*
 * Lists the roles this program can take in the packet flow; each constant's toString gives a
 * display label with a leading space, e.g. BRIDGE prints as " Bridge", while name() still returns
 * the bare constant name.
 */
package MainDesktop.Satellites;

/**
 * Roles of this program in the flow of packets between satellite, clients and server.
 */
public enum FlowRoleEnum {

    LOCAL_CONTROLLER {
        @Override
        public String toString() {
            return " Local Controller";
        }
    },
    REMOTE_CLIENT_CONTROLLER {
        @Override
        public String toString() {
            return " Remote Client Controller";
        }
    },
    REMOTE_SERVER_CONTROLLER {
        @Override
        public String toString() {
            return " Remote Server Controller";
        }
    },
    BRIDGE {
        @Override
        public String toString() {
            return " Bridge";
        }
    },
    MONITOR {
        @Override
        public String toString() {
            return " Monitor";
        }
    };
}
