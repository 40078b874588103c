package soltavik.telemetry.password;

/**
 * This class encapsulates password generation features.
 */
public class Soltavik_Password {
    /**
     * This constant number  defines how many rounds is required to perform
     * to generate a password from a random number and master key.
     * For each round a bit-wise rotation and bit-wise XOR is performed.
     */
    private static final byte  PASSWORD_ROUND_NUMBER	= 5;
    /**
     * This constant number defines the rotation step applied to the key
     * in each round.
     */
    private static final byte PASSWORD_SHIFT_STEP      = 7;
    /**
     * Password counter which is increased during each generated password.
     */
    private short PwdCounter;

    /**
     * Public constructor, which initializes a new password object
     * with a random password counter.
     */
    public Soltavik_Password()
    {
        // Math.random()*0xffff/2 stays below 32767.5, so the counter starts in 0..32767 and is
        // never negative.
        PwdCounter = (short)(Math.random()*0xffff/2);
    }

    /**
     * Retrieve current password counter.
     * 
     * @return Current password counter.
     */
    public short getCounter() {
        return PwdCounter;
    }

    /**
     * Set up password counter.
     *
     * @param cntr Counter to set
     */
    public void setCounter(short cntr) {
        PwdCounter = cntr;
    }

    /**
     * Calculate password, which is needed to authenticate request message
     * before sending to satellite.
     * 
     * @param stringKey Hexadecimal encoded master key value.
     * @return Password calculated by performing bit-wise rotations, XOR
     *         operations and encoding using the master key
     *         value, random number and the password counter.
     * @throws IllegalArgumentException if the master key is not hexadecimal.
     */
    public byte[] getPassword(String stringKey) {
        byte[]      pwdBytes = new byte[4];
        /* generate a random value */
        short       SKEY = (short)(Math.random()*255);
        // Both counter bytes are XORed with the same random byte and masked to 0..255.
        short       CntL = (short)(((PwdCounter&0xff)^SKEY)&0xff);
        short       CntH = (short)((((PwdCounter>>8)&0xff)^SKEY)&0xff);
        // The checksum byte is 0xaa plus the other three bytes, modulo 256.
        short       Checksum = (short)((0xaa+SKEY+CntH+CntL)&0xff);
        /*create the initial portion of the password */
        long        Pwd = (CntL + ((long)CntH << 8) + ((long)SKEY << 16) + ((long)Checksum << 24))&0xffffffffL;
        long        KEY = 0; /*to store converted key*/

        try {
            // A null, empty or non-hex key, or one outside long range, makes parseLong throw. That
            // is reported as IllegalArgumentException.
            KEY = Long.parseLong(stringKey,16);
        } catch (NumberFormatException exc) {
            throw new IllegalArgumentException("The master key is not hexadecimal.", exc);
        }

        /* do a simple encoding*/
        /* shift the key and XOR with the password */
        for (int i=0; i<PASSWORD_ROUND_NUMBER; i++)
        {
            // After the first round KEY fits in 32 bits. From then on this is an exact 32-bit
            // right rotation by 7.
            KEY = ((KEY>>PASSWORD_SHIFT_STEP)|(KEY<<(32-PASSWORD_SHIFT_STEP)))&0xffffffffL; /* rotation */
            Pwd = Pwd ^ KEY;
        }

        /* put the encoded password into the byte array */
        pwdBytes[0] = (byte)(Pwd&0xff);
        // The output is little-endian, so byte 0 is the lowest byte of Pwd.
        pwdBytes[1] = (byte)((Pwd&0xff00)>>8);
        pwdBytes[2] = (byte)((Pwd&0xff0000)>>16);
        pwdBytes[3] = (byte)((Pwd&0xff000000L)>>24);

        // The counter advances on every successful call, and after 32767 it wraps to -32768.
        PwdCounter++;
        return pwdBytes;
    }
}
