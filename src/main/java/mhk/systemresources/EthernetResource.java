/*
 * Wraps a network interface as an ETHERNET resource, using its display name rather than its system
 * name as the resource name.
 */
package mhk.systemresources;

import java.net.NetworkInterface;

public class EthernetResource extends Resource {

    public EthernetResource(int id, NetworkInterface resource) {
        super(id, resource.getDisplayName(), ResourceTypeEnum.ETHERNET, resource);
    }

    @Override
    public NetworkInterface getResource() {
        return (NetworkInterface) super.getResource();
    }
    
}
