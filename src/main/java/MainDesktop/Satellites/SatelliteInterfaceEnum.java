/*
 * Lists three interfaces for reaching a satellite's systems. Each constant overrides toString to
 * return a readable label instead of its constant name.
 */
package MainDesktop.Satellites;

/**
 * Interfaces through which a satellite's systems can be reached.
 */
public enum SatelliteInterfaceEnum {
    
    AUDIO{
        @Override
        public String toString(){
            return "Audio";
        }
    },
    
    SERIAL_PORT {
        @Override
        public String toString(){
            return "Serial Port";
        }
    }, 
    
    ETHERNET {
        @Override
        public String toString(){
            return "Ethernet";
        }
    };
    
}
