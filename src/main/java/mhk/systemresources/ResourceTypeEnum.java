/*
 * Tags each resource kind with a fixed integer id and maps ids back to kinds.
 */
package mhk.systemresources;

public enum ResourceTypeEnum {
    ERROR {
        @Override
        public int getId(){ return -1;}      
    },
    AUDIO_INPUT {
        @Override
        public int getId(){ return 0;}      
    },
    AUDIO_OUT {
        @Override
        public int getId(){ return 1;}      
    },
    COM_PORT {
        @Override
        public int getId(){ return 2;}      
    },
    ETHERNET {
        @Override
        public int getId(){ return 3;}      
    };
    
    
    public abstract int getId();

    /**
     * Linear search over values() that returns ERROR for an unmatched id, so callers never get
     * null; for example, 2 gives COM_PORT and 7 gives ERROR.
     */
    public static ResourceTypeEnum getResource(int id) {
        for(ResourceTypeEnum res : values()) {
            if(res.getId() == id){
                return res;
            }
        }
       return ERROR;
    } 
}
