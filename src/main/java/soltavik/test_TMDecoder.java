/*
 * Command-line harness that sets up local system resources, opens the radio driver on the first
 * local serial port, waits briefly and exits. Its private helpers each build a 64-byte telemetry
 * frame: a four-byte header followed by payload bytes, with every byte they leave unset at zero.
 * Every helper's header passes the header bit tests in Masat1Codec.checkCRC, for example byte 2
 * values 0x03, 0x11, 0x01 and 0x09 all have their top two bits clear and a nonzero low part.
 */
package soltavik;

import mhk.radio.Yaesu_FT897D;
import mhk.systemresources.SystemResources;

public class test_TMDecoder
{

    public static void main(String[] args)
    {

        SystemResources systemResources = new SystemResources();
        systemResources.initializeLocalResources(false, false, true, false);

        Yaesu_FT897D ft = new Yaesu_FT897D();
        ft.initialize();
        // Assumes at least one local serial port is listed, since it takes entry 0.
        ft.open(systemResources.getLocalSerialPorts().get(0), 9600, 8, 0, 2);
        try
        {
            // Only pauses follow the open; nothing is sent or read before System.exit.
            Thread.sleep(1000);
        }
        catch (InterruptedException ex)
        {
        }

        try
        {
            Thread.sleep(100);
        }
        catch (InterruptedException ex)
        {
        }


        System.exit(0);

    }

    /**
     * Header 01 80 03 1a, then bytes 4 to 31 alternate between their own index at even positions
     * (4, 6, up to 30) and zero at odd ones; bytes 32 to 63 stay zero.
     */
    private static byte[] testTM_OBC_HK2Rep()
    {
        byte[] testData = new byte[64];

        testData[0] = (byte) 0x01;
        testData[1] = (byte) 0x80;

        testData[2] = (byte) 0x03;
        testData[3] = (byte) 0x1a;

        for (int i = 4; i < 32; i++)
        {
            if (i % 2 == 0)
            {
                testData[i] = (byte) i;
            }
            else
            {
                testData[i] = (byte) 0x00;
            }
        }

        return testData;
    }

    /**
     * Same first three header bytes as the other housekeeping frame but 0x19 in byte 3; bytes
     * after 25 stay zero.
     */
    private static byte[] testTM_OBC_HK1Rep()
    {
        byte[] testData = new byte[64];

        testData[0] = (byte) 0x01;
        testData[1] = (byte) 0x80;

        testData[2] = (byte) 0x03;
        testData[3] = (byte) 0x19;

        // -86 stores the bit pattern 0xAA, alternating ones and zeros.
        testData[4] = (byte) -86;
        testData[5] = (byte) 0;
        testData[6] = (byte) 0;
        testData[7] = (byte) 0;
        testData[8] = (byte) -86;
        testData[9] = (byte) -86;
        testData[10] = (byte) -86;
        testData[11] = (byte) 0;
        testData[12] = (byte) 0;
        testData[13] = (byte) 0;
        testData[14] = (byte) 0;
        testData[15] = (byte) 0;
        testData[16] = (byte) 0;
        testData[17] = (byte) 0;
        testData[18] = (byte) 0;

        testData[19] = (byte) 5;
        testData[20] = (byte) 0;

        testData[21] = (byte) 0;
        testData[22] = (byte) 0;
        testData[23] = (byte) 0;
        testData[24] = (byte) 0;
        testData[25] = (byte) 10;

        return testData;
    }

    /**
     * Header 01 80 11 02; the explicit zeros in bytes 4 to 17 match the array's default, so the
     * whole payload is zero.
     */
    private static byte[] testTM_OBC_ConnTestRep()
    {
        byte[] testData = new byte[64];

        testData[0] = (byte) 0x01;
        testData[1] = (byte) 0x80;

        testData[2] = (byte) 0x11;
        testData[3] = (byte) 0x02;

        testData[4] = (byte) 0;
        testData[5] = (byte) 0;
        testData[6] = (byte) 0;
        testData[7] = (byte) 0;
        testData[8] = (byte) 0;
        testData[9] = (byte) 0;
        testData[10] = (byte) 0;
        testData[11] = (byte) 0;
        testData[12] = (byte) 0;
        testData[13] = (byte) 0;
        testData[14] = (byte) 0;
        testData[15] = (byte) 0;
        testData[16] = (byte) 0;
        testData[17] = (byte) 0;

        return testData;
    }

    /**
     * Bytes 4 to 6 hold 81 80 40, shared with the three frames below; the four differ only in byte
     * 3 (01, 02, 07, 08) and in byte 8, which is 0 here and 1 in the others.
     */
    private static byte[] testTM_OBC_TCAccSucc()
    {
        byte[] testData = new byte[64];

        testData[0] = (byte) 0x01;
        testData[1] = (byte) 0x80;

        testData[2] = (byte) 0x01;
        testData[3] = (byte) 0x01;

        testData[4] = (byte) 0x81;
        testData[5] = (byte) 0x80;
        testData[6] = (byte) 0x40;

        testData[7] = (byte) 0;
        testData[8] = (byte) 0;

        testData[9] = (byte) 0;
        testData[10] = (byte) 0;
        testData[11] = (byte) 0;
        testData[12] = (byte) 0;
        testData[13] = (byte) 0;
        testData[14] = (byte) 0;
        testData[15] = (byte) 0;
        testData[16] = (byte) 0;
        testData[17] = (byte) 0;

        return testData;

    }

    /**
     * Differs from the acceptance-success frame only in byte 3 and in byte 8 set to 1.
     */
    private static byte[] testTM_OBC_TCAccFail()
    {
        byte[] testData = new byte[64];

        testData[0] = (byte) 0x01;
        testData[1] = (byte) 0x80;

        testData[2] = (byte) 0x01;
        testData[3] = (byte) 0x02;

        testData[4] = (byte) 0x81;
        testData[5] = (byte) 0x80;
        testData[6] = (byte) 0x40;

        testData[7] = (byte) 0;
        testData[8] = (byte) 1;

        testData[9] = (byte) 0;
        testData[10] = (byte) 0;
        testData[11] = (byte) 0;
        testData[12] = (byte) 0;
        testData[13] = (byte) 0;
        testData[14] = (byte) 0;
        testData[15] = (byte) 0;
        testData[16] = (byte) 0;
        testData[17] = (byte) 0;

        return testData;

    }

    /**
     * Identical to the acceptance-failure frame except that byte 3 is 0x07.
     */
    private static byte[] testTM_OBC_TCExeSucc()
    {
        byte[] testData = new byte[64];

        testData[0] = (byte) 0x01;
        testData[1] = (byte) 0x80;

        testData[2] = (byte) 0x01;
        testData[3] = (byte) 0x07;

        testData[4] = (byte) 0x81;
        testData[5] = (byte) 0x80;
        testData[6] = (byte) 0x40;

        testData[7] = (byte) 0;
        testData[8] = (byte) 1;

        testData[9] = (byte) 0;
        testData[10] = (byte) 0;
        testData[11] = (byte) 0;
        testData[12] = (byte) 0;
        testData[13] = (byte) 0;
        testData[14] = (byte) 0;
        testData[15] = (byte) 0;
        testData[16] = (byte) 0;
        testData[17] = (byte) 0;

        return testData;

    }

    /**
     * Identical to the execution-success frame except that byte 3 is 0x08.
     */
    private static byte[] testTM_OBC_TCExeFail()
    {
        byte[] testData = new byte[64];

        testData[0] = (byte) 0x01;
        testData[1] = (byte) 0x80;

        testData[2] = (byte) 0x01;
        testData[3] = (byte) 0x08;

        testData[4] = (byte) 0x81;
        testData[5] = (byte) 0x80;
        testData[6] = (byte) 0x40;

        testData[7] = (byte) 0;
        testData[8] = (byte) 1;

        testData[9] = (byte) 0;
        testData[10] = (byte) 0;
        testData[11] = (byte) 0;
        testData[12] = (byte) 0;
        testData[13] = (byte) 0;
        testData[14] = (byte) 0;
        testData[15] = (byte) 0;
        testData[16] = (byte) 0;
        testData[17] = (byte) 0;

        return testData;

    }

    /**
     * The only helper whose byte 0 is 0x00 rather than 0x01; bytes 4 to 12 carry the single-byte
     * fields noted beside them.
     */
    private static byte[] testTMTime()
    {
        byte[] testData = new byte[64];

        testData[0] = (byte) 0x00;
        testData[1] = (byte) 0x80;

        testData[2] = (byte) 0x9;
        testData[3] = (byte) 0x02;

        testData[4] = (byte) 0x50; //=80 dec c
        testData[5] = (byte) 0x14; //=20 dec  h
        testData[6] = (byte) 0x0a; // =10  m
        testData[7] = (byte) 0x06; // =6 s
        testData[8] = (byte) 0x12; // =18 jd_h
        testData[9] = (byte) 0x13; // =19 jd_l
        testData[10] = (byte) 0x24; //=36 jl_f
        testData[11] = (byte) 0x0a; // =10 accl
        testData[12] = (byte) 0 ; // gpsl

        // (byte) 0xff stores -1, so bytes 13 to 17 read ff ff 00 01 00.
        testData[13] = (byte) 0xff ;
        testData[14] = (byte) 0xff ;
        testData[15] = (byte) 0x00 ;
        testData[16] = (byte) 0x01 ;
        testData[17] = (byte) 0x00 ;

        return testData;

    }
}
