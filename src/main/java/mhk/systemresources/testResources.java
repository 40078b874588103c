/*
 * Enumerates every local resource kind, prints each one as id and name, then pauses two seconds
 * before forcing the JVM to exit.
 */
package mhk.systemresources;

public class testResources {
    
    
    public static void main(String[] args) throws InterruptedException {
        SystemResources systemResources = new SystemResources();

        systemResources.initializeLocalResources(true,true,true,true);
        
        systemResources.printLocalList();  
        
        Thread.sleep(2000);
        System.exit(0);
    }

}
