package soltavik.telemetry.packet.datafield.BEACON;

import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

//BEACON has no function IDs; every ID maps to DEFAULT
public enum BEACONFunctions implements generalMasat1FunctionEnumInterface{
	/**
	 * The only constant; getNumber returns -1, so it matches no real function ID.
	 */
	DEFAULT{
		@Override
		public String toString() { return "Set Beacon Message"; }
		@Override
		public int getNumber() { return -1; }
	};

	/**
	 * The id is ignored, so unknown or negative IDs also give DEFAULT.
	 */
	public static BEACONFunctions getFunction(int id){
		return DEFAULT;
	}
}
