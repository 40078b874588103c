/*
 * Creates a password generator with a random counter, derives one password from a hexadecimal
 * master key, then exits after two seconds.
 */
package soltavik.telemetry.password;

/**
 * Test code
 */
public class test_Pwd {
    /**
     * Test main function.
     */
    public static void main(String[] args) throws InterruptedException {
        Soltavik_Password pwd = new Soltavik_Password();
        // A key that does not parse as hexadecimal makes getPassword throw
        // IllegalArgumentException.
        pwd.getPassword("12345678");
        Thread.sleep(2000);
        System.exit(0);
    }
}
