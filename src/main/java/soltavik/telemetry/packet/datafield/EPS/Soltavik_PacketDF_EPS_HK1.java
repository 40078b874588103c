/*
 * Decodes the first EPS housekeeping data field into telemetry values. The constructor calls each
 * getter once and adds its result to the inherited TMDataValueList under a fixed numeric ID, so
 * the IDs follow no byte order. Most getters scale one unsigned byte linearly; the battery
 * temperature uses a polynomial, and the two Coulomb integrators join six bytes into a signed
 * 48-bit count.
 */
package soltavik.telemetry.packet.datafield.EPS;

import java.io.Serializable;
import java.sql.Timestamp;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

public final class Soltavik_PacketDF_EPS_HK1 extends Soltavik_TCTMPacketDatafield implements Serializable{

	//Constructor
	public Soltavik_PacketDF_EPS_HK1(){
		
	}
	
	public Soltavik_PacketDF_EPS_HK1(byte[] data, Timestamp receivedTime){
		super(data);		
		
		// IDs are paired with getters by hand, so moving a field means changing its offset here
		// and in its getter.
		TMDataValueList.add(new Soltavik_TMDataValue(43,						getHK1TimerCounter(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(42,								getHK1Status(), receivedTime));	
		TMDataValueList.add(new Soltavik_TMDataValue(41,						getHK1ChannelStatus2(), receivedTime));
		
		TMDataValueList.add(new Soltavik_TMDataValue(33,						getBatteryVoltage(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(36,					getBatteryTemperature(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(37, 				getBatteryChargeCurrent(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(35, 				getBatteryHeaterCurrent(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(38, 							getMABCurrent(), receivedTime));
		
		TMDataValueList.add(new Soltavik_TMDataValue(34,				getEPS1BoardTemperature(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(32,									getHK1REF2(), receivedTime));

		TMDataValueList.add(new Soltavik_TMDataValue(44,				getHK1CoulombIntegratorValue(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(121,				getHK3CoulombIntegratorValue(), receivedTime));
	}
	
	public long getHK1TimerCounter(){
		return getLong(0x00, 4);
	}
	
	public int	getHK1Status(){
		return data[0x04] & 0xff;
	}

	public byte[] getHK1ChannelStatus(){
		byte[] b = new byte[2];
		// Returns a fresh two-byte copy, so callers can change it without touching data.
		System.arraycopy(data, 5, b, 0, 2);
		return b;
	}
	
	public long getHK1ChannelStatus2(){
		return getLong(0x05, 2);	// byte[0x05] & byte[0x06]
	}
	
	public double getBatteryVoltage(){
		// e.g. raw 200 gives 200 × 0.018 − 0.0668 = 3.5332.
		return (data[0x06] & 0xff)*0.018 - 0.0668;
	}

	public double getBatteryTemperature(){
		// U scales the byte to 0–2.49 (255 × 25 / 2560); a 15th-degree polynomial then maps U to
		// temperature, and raw 0 yields the constant term −83.2009.
		double U = (data[0x07] & 0xff) * 25.0/2560.0;
		return 		463.766194623751*Math.pow(U, 15) - 8465.59428727934*Math.pow(U, 14) + 69861.4061783976*Math.pow(U, 13)
				-	344595.531081201*Math.pow(U, 12) +1131788.28267938*Math.pow(U, 11) - 2609945.12599817*Math.pow(U, 10)
				+	4342122.22611369*Math.pow(U, 9) - 5273276.98115527*Math.pow(U, 8) + 4677714.32565356*Math.pow(U, 7)
				-	3003680.59327828*Math.pow(U, 6) + 1370358.2404721*Math.pow(U, 5) - 431291.546723671*Math.pow(U, 4)
				+	89823.031968974*Math.pow(U, 3) - 11778.7478792057*Math.pow(U, 2) + 989.375511509686*Math.pow(U, 1)
				-	83.2009212355034 * Math.pow(U, 0);
	}
	
	public double getBatteryChargeCurrent(){
		// e.g. raw 10 gives 60.724 − 32.461 = 28.263.
		return (data[0x08] & 0xff)*6.0724 - 32.461;
	}

	public double getBatteryHeaterCurrent(){
		return (data[0x09] & 0xff)*4.5998 - 16.517;
	}

	//축상의 값으로 Current를 구해냄
	public double getMABCurrent(){
		// Raw 2 maps to zero current, and raw 0 gives −19.52.
		return ((data[0x0A] & 0xff)-2) * 9.7600;
	}
	
	public double getEPS1BoardTemperature(){
		return (data[0x0B] & 0xff)*1.0026 - 50;
	}	
	
	public double getHK1REF2(){
		// e.g. raw 128 gives 128 × 2.5 / 256 = 1.25.
		return (data[0x0C] & 0xff)*2.5/256;	
	}	
	
	public long getHK1CoulombIntegratorValue(){
		// Bytes 0x0D–0x12 form a little-endian 48-bit value, with the lowest byte first; masking
		// with 0xffL stops each byte from being sign-extended before the shift.
		long coulombValue =((data[0x12] & 0xffL)<<40)
				+ ((data[0x11] & 0xffL)<<32)
				+ ((data[0x10] & 0xffL)<<24)
				+ ((data[0x0F] & 0xffL)<<16)
				+ ((data[0x0E] & 0xffL)<<8)
				+ (data[0x0D] & 0xffL);
		
		// If bit 47 is set, the upper 16 bits are filled to sign-extend to 64 bits; all six bytes
		// 0xFF give −1.
		if((data[0x12] & 0x80L) != 0)	//MSB가 1일경우 음수처리
			coulombValue += 0xFFFF000000000000L;
		
		return coulombValue;
	}
	
	public long getHK3CoulombIntegratorValue(){
		// Same 48-bit signed layout as the HK1 integrator, read from bytes 0x13–0x18.
		long coulombValue =((data[0x18] & 0xffL)<<40)
				+ ((data[0x17] & 0xffL)<<32)
				+ ((data[0x16] & 0xffL)<<24)
				+ ((data[0x15] & 0xffL)<<16)
				+ ((data[0x14] & 0xffL)<<8)
				+ (data[0x13] & 0xffL);
		
		if((data[0x18] & 0x80L) != 0)	//MSB가 1일경우 음수처리
			coulombValue += 0xFFFF000000000000L;
		
		return coulombValue;
	}	
}
