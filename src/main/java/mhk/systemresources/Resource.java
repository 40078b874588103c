/*
 * Base record pairing a numeric id, a name and a type tag with the underlying platform object;
 * subclasses narrow getResource to the concrete type by casting.
 */
package mhk.systemresources;

public class Resource {
    private final int id;
    private final String name;
    private final ResourceTypeEnum resourceType;
    private Object resource; 

    public Resource(int id, String name, ResourceTypeEnum resourceType, Object resource) {
        this.id = id;
        this.name = name;
        this.resourceType = resourceType;
        this.resource = resource;
    }

    public Object getResource() {
        return resource;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ResourceTypeEnum getResourceType() {
        return resourceType;
    }

    /**
     * Only the name is printed, so a printed resource shows its name without its id.
     */
    @Override
    public String toString() {
    return getName();
}
    
}
