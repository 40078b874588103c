/*
 * Decodes the second EPS housekeeping data field: bus and 3.3 V rail voltages, load-switch
 * currents, board temperature, a reference, a 48-bit Coulomb integrator and COM current
 * statistics. The constructor adds each value to TMDataValueList under a fixed ID. Bit 1 of the
 * status byte selects the active COM, and that choice decides both which calibration the
 * min/avg/max COM currents use and the "COM-1"/"COM-2" label stored as value 85.
 */
package soltavik.telemetry.packet.datafield.EPS;

import java.io.Serializable;
import java.sql.Timestamp;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

public final class Soltavik_PacketDF_EPS_HK2 extends Soltavik_TCTMPacketDatafield implements Serializable{

	//Constructor
	public Soltavik_PacketDF_EPS_HK2(){
		
	}
	
	public Soltavik_PacketDF_EPS_HK2(byte[] data, Timestamp receivedTime){
		super(data);		
		
		TMDataValueList.add(new Soltavik_TMDataValue(80,							getHK2TimerCounter(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(79,									getHK2Status(), receivedTime));
		 
		TMDataValueList.add(new Soltavik_TMDataValue(78,							getHK2ChannelStatus2(), receivedTime));
		
		TMDataValueList.add(new Soltavik_TMDataValue(70,						getUnregulatedBusVoltage(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(69,							getRegulatedBusVoltage(), receivedTime));

		TMDataValueList.add(new Soltavik_TMDataValue(65, 							getVoltage3V3A(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(66,								getVoltage3V3B(), receivedTime));

        TMDataValueList.add(new Soltavik_TMDataValue(72,			                getLSWCurrentOBC1(), receivedTime));		
		TMDataValueList.add(new Soltavik_TMDataValue(71,			                getLSWCurrentOBC2(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(73,			                getLSWCurrentCOM1(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(74,			                getLSWCurrentCOM2(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(68,			                getLSWCurrentHK(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(67,			                getLSWCurrentADCS(), receivedTime));

		TMDataValueList.add(new Soltavik_TMDataValue(75,					getEPS2BoardTemperature(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(64,										getHK2REF2(), receivedTime));
		
		TMDataValueList.add(new Soltavik_TMDataValue(81,					getHK2CoulombIntegratorValue(), receivedTime));
		
		TMDataValueList.add(new Soltavik_TMDataValue(82,						getLSWCurrentMinCOM(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(83,						getLSWCurrentAvgCOM(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(84,						getLSWCurrentMaxCOM(), receivedTime));
		// The same bit that picks the current calibrations also produces this text label, so the
		// two always agree.
		TMDataValueList.add(new Soltavik_TMDataValue(85,							getActiveCom() == 1 ? "COM-1"  : "COM-2", receivedTime));
	}
	
	public long getHK2TimerCounter(){
		return getLong(0x00, 4);		
	}
	
	public int	getHK2Status(){
		return data[0x04] & 0xff;
	}
	
	public byte[] getHK2ChannelStatus(){
		byte[] b = new byte[2];
		// Returns a copy of bytes 5–6 so the data array is not shared with the caller.
		System.arraycopy(data, 5, b, 0, 2);
		return b;
	}
	
	public long getHK2ChannelStatus2(){
		return getLong(0x05, 2);	// byte[0x05] & byte[0x06]
	}

	public double getUnregulatedBusVoltage(){
		// e.g. raw 200 gives 200 × 0.0177 + 0.0006 = 3.5406.
		return (data[0x07] & 0xff)*0.017700 + 0.000600;	
	}		


	public double getRegulatedBusVoltage(){
		return (data[0x08] & 0xff)*0.01770000 + 0.00000300;
	}	
	
	public double getVoltage3V3A(){
		return (data[0x09] & 0xff)*0.017700 + 0.000003;
	}	
	
	public double getVoltage3V3B(){
		return (data[0x0A] & 0xff)*0.01770000 + 0.00000300;
	}	
	
	public double getLSWCurrentOBC1(){
		// Each load switch has its own slope and offset; e.g. raw 10 on OBC1 gives 8.839 − 4.3463
		// = 4.4927.
		return (data[0x0B] & 0xff)*0.88390000-4.34630000;
	}	
	
	public double getLSWCurrentOBC2(){
		return (data[0x0C] & 0xff)*0.88090000-4.42640000;
	}		

	public double getLSWCurrentCOM1(){
		// e.g. raw 10 gives 25.215 − 10.88 = 14.335.
		return (data[0x0D] & 0xff)*2.52150000-10.88000000;
	}
	
	public double getLSWCurrentCOM2(){
		return (data[0x0E] & 0xff)*2.53350000-13.06300000;
	}
	
	public double getLSWCurrentHK(){
		return (data[0x0F] & 0xff)*1.335400-6.226700;
	}	
	
	public double getLSWCurrentADCS(){
		return (data[0x10] & 0xff)*2.77380000-11.98900000;
	}	
	
	public double getEPS2BoardTemperature(){
		return (data[0x11] & 0xff)*1.0200-50;
	}	

	
	public double getHK2REF2(){
		// e.g. raw 255 gives 255 × 2.5 / 256 ≈ 2.490.
		return (data[0x12] & 0xff)*2.5/256;
	}	

	
	public long getHK2CoulombIntegratorValue(){
		// Little-endian 48-bit value in bytes 0x13–0x18; if bit 47 is set, the upper 16 bits are
		// filled to make it negative, e.g. six 0xFF bytes give −1.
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

	public double getLSWCurrentMinCOM(){
		// The same byte 0x19 is decoded with the COM1 or COM2 calibration, depending on the active
		// COM; raw 10 gives 10.3923 or 10.3814.
		return getActiveCom() == 1 ? getLSWCurrentMinCOM1() : getLSWCurrentMinCOM2();
	}
	
	public double getLSWCurrentMinCOM1(){
		// The COM-specific variants stay public, so a caller can apply either calibration
		// regardless of the status bit.
		return (data[0x19] & 0xff)*1.78120000-7.41970000;
	}	

	public double getLSWCurrentMinCOM2(){
		return (data[0x19] & 0xff)*1.77660000-7.38460000;
	}	
	
	public double getLSWCurrentAvgCOM(){
		return getActiveCom() == 1 ? getLSWCurrentAvgCOM1() : getLSWCurrentAvgCOM2();		
	}
	
	public double getLSWCurrentAvgCOM1(){
		return (data[0x1A] & 0xff)*1.78120000-7.41970000;
	}	
	
	public double getLSWCurrentAvgCOM2(){
		return (data[0x1A] & 0xff)*1.77660000-7.38460000;
	}	
	
	public double getLSWCurrentMaxCOM(){
		return getActiveCom() == 1 ? getLSWCurrentMaxCOM1() : getLSWCurrentMaxCOM2();		
	}
	
	public double getLSWCurrentMaxCOM1(){
		return (data[0x1B] & 0xff)*1.78120000-7.41970000;
	}	
	
	public double getLSWCurrentMaxCOM2(){
		return (data[0x1B] & 0xff)*1.77660000-7.38460000;
	}
	
	private int getActiveCom(){
		// Tests bit 1 of the status byte: clear means COM 1 and set means COM 2, e.g. status 0x06
		// selects COM 2 and 0x05 selects COM 1.
		return (data[0x04]&2) == 0  ? 1 : 2;
	}	
}
