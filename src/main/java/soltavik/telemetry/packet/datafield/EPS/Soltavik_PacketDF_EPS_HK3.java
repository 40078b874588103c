/*
 * Decodes the third EPS housekeeping data field: the voltage, MPPT current and temperature of the
 * solar array on each of the six faces, plus a board temperature and a reference. The constructor
 * reads each through its getter and adds it to TMDataValueList under a fixed ID, and the IDs do
 * not follow face or byte order. Each value comes from one unsigned byte with its own linear
 * scale.
 */
package soltavik.telemetry.packet.datafield.EPS;

import java.io.Serializable;
import java.sql.Timestamp;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

public final class Soltavik_PacketDF_EPS_HK3 extends Soltavik_TCTMPacketDatafield implements Serializable{

	//Constructor
	public Soltavik_PacketDF_EPS_HK3(){
		
	}
	
	public Soltavik_PacketDF_EPS_HK3(byte[] data, Timestamp receivedTime){
		super(data);		
		
		TMDataValueList.add(new Soltavik_TMDataValue(120,		getHK3_TimerCounter(), receivedTime));
		// The timer counter in bytes 0–3 is read through getLong, and the status byte at offset 4
		// is read directly.
		TMDataValueList.add(new Soltavik_TMDataValue(119,				getHK3Status(), receivedTime));
		
		TMDataValueList.add(new Soltavik_TMDataValue(118,		getHK3_Channel_Status2(), receivedTime));
		
		TMDataValueList.add(new Soltavik_TMDataValue(114,		getSolarArrayVoltageX_p(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(100,		getSolarArrayVoltageX_m(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(97,		getSolarArrayVoltageY_p(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(112,		getSolarArrayVoltageY_m(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(104,		getSolarArrayVoltageZ_p(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(109,		getSolarArrayVoltageZ_m(), receivedTime));
		
		TMDataValueList.add(new Soltavik_TMDataValue(98,		getMpptCurrentX_p(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(99,		getMpptCurrentX_m(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(96,		getMpptCurrentY_p(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(113,		getMpptCurrentY_m(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(102,		getMpptCurrentZ_p(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(110,		getMpptCurrentZ_m(), receivedTime));
		
		TMDataValueList.add(new Soltavik_TMDataValue(115,			getSolarArrayTemperatureX_p(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(101,			getSolarArrayTemperatureX_m(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(103,			getSolarArrayTemperatureY_p(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(111,			getSolarArrayTemperatureY_m(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(107,			getSolarArrayTemperatureZ_p(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(108,			getSolarArrayTemperatureZ_m(), receivedTime));
		
		TMDataValueList.add(new Soltavik_TMDataValue(106,		getEPS3BoardTemperature(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(105,							getHK3REF2(), receivedTime));
	}

	public long getHK3_TimerCounter(){
		return getLong(0x00, 4);
	}
	
	public int	getHK3Status(){
		return data[0x04] & 0xff;
	}
	
	public byte[] getHK3_Channel_Status(){
		// Copies three bytes (5–7), while getHK3_Channel_Status2 reads only bytes 5–6; byte 7
		// appears only in this copy.
		byte[] b = new byte[3];
		System.arraycopy(data, 5, b, 0, 3);
		return b;
	}
	
	public long getHK3_Channel_Status2(){
		return getLong(0x05, 2);	// byte[0x05] & byte[0x06]
	}
	
	public double getSolarArrayVoltageX_p(){
		// Each face voltage is a pure gain with no offset, e.g. raw 200 gives 200 × 0.0237 = 4.74.
		return (data[0x08] & 0xff)*0.0237;
	}

	public double getSolarArrayVoltageX_m(){
		return (data[0x09] & 0xff)*0.0237;		
	}	
	
	public double getSolarArrayVoltageY_p(){
		// The +Y and +Z faces use a gain of 0.0236, and the other faces use 0.0237.
		return (data[0x0A] & 0xff)*0.0236;
	}	
	
	public double getSolarArrayVoltageY_m(){
		return (data[0x0B] & 0xff)*0.0237;
	}	
	
	public double getSolarArrayVoltageZ_p(){
		return (data[0x0C] & 0xff)*0.0236;
	}	
	
	public double getSolarArrayVoltageZ_m(){
		return (data[0x0D] & 0xff)*0.0237;
	}		

	public double getMpptCurrentX_p(){
		// Each face has its own gain and offset, e.g. raw 10 gives 29.788 − 15.677 = 14.111.
		return (data[0x0E] & 0xff)*2.9788-15.677;		
	}
	

	public double getMpptCurrentX_m(){
		return (data[0x0F] & 0xff)*2.9736-14.650;		
	}	
	
	public double getMpptCurrentY_p(){
		return (data[0x10] & 0xff)*2.9599-14.841;		
	}	
	
	public double getMpptCurrentY_m(){
		return (data[0x11] & 0xff)*2.9705-15.050;		
	}	
	
	public double getMpptCurrentZ_p(){
		return (data[0x12] & 0xff)*2.9862-15.717;		
	}	
	
	public double getMpptCurrentZ_m(){
		// This face has a smaller offset than the others, so raw 10 gives 29.539 − 11.962 =
		// 17.577.
		return (data[0x13] & 0xff)*2.9539-11.962;		
	}	
	
	public double getSolarArrayTemperatureX_p(){
		// All six face temperatures share one scale, e.g. raw 50 gives 51 − 50 = 1.0.
		return (data[0x14] & 0xff)*1.02-50.000;		
	}	
	
	public double getSolarArrayTemperatureX_m(){
		return (data[0x15] & 0xff)*1.02-50.000;		
	}	
	
	public double getSolarArrayTemperatureY_p(){
		return (data[0x16] & 0xff)*1.02-50.000;		
	}	
	
	public double getSolarArrayTemperatureY_m(){
		return (data[0x17] & 0xff)*1.02-50.000;		
	}	

	public double getSolarArrayTemperatureZ_p(){
		return (data[0x18] & 0xff)*1.02-50.000;		
	}	
	
	public double getSolarArrayTemperatureZ_m(){
		return (data[0x19] & 0xff)*1.02-50.000;		
	}

	public double getEPS3BoardTemperature(){
		// Scales by 250 × 1.214 / 256 before subtracting 50, e.g. raw 128 gives 151.75 − 50 =
		// 101.75.
		return (data[0x1A] & 0xff)*250.0*1.2140/256-50;		
	}	
	
	public double getHK3REF2(){
		// Same 2.5 / 256 scaling as the HK1 and HK2 references; raw 255 gives about 2.490.
		return ((data[0x1B] & 0xff)*2.5/256);		
	}	
	
}
