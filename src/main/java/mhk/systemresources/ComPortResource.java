/*
 * Wraps a serial port identifier as a COM_PORT resource named by the port's name; a null
 * identifier throws before the base constructor runs.
 */
package mhk.systemresources;

import gnu.io.CommPortIdentifier;

public class ComPortResource extends Resource {

    public ComPortResource(int id, CommPortIdentifier resource) {
        super(id, resource.getName(), ResourceTypeEnum.COM_PORT, resource);
    }

    @Override
    public CommPortIdentifier getResource() {
        return (CommPortIdentifier) super.getResource();
    }

    
}
