/*
 * Builds and sends module-update reports in two forms: a property set passed to the stat service
 * in reportToStat, and a binary packet from buildReportData that sendData writes to a TCP socket.
 * Both take identity values from the report params of a LocalConfigManager, which setLocalConfig
 * supplies. reportAsync starts a new thread running a ReportTask on each call. The packet is a
 * 22-byte header in mixed byte order, followed by fields laid out as little-endian index, length
 * and value.
 */
package com.tencent.moduleupdate;

import android.content.Context;

import com.tencent.omg.stat.StatServiceImpl;
import com.tencent.qqlive.mediaplayer.report.MtaConfig;
import com.tencent.qqlive.mediaplayer.utils.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.Properties;
import java.util.Random;

public class ModuleReporter {
	String host = "report.example";
	int port = 1863;
	
	int bizType = 0;
	Random random = new Random();
	private Context context = null;
	/**
	 * Holds the most recent socket opened by sendData; that socket is already closed by the time
	 * sendData returns.
	 */
	private Socket socket;
	private LocalConfigManager localConfig;
	
	/**
	 * 设置上报渠道
	 * @param bizType 汇报渠道类型
	 */
	public void setBizType(int bizType) {
		this.bizType = bizType;
		
	}
	/**
	 * 设置上下文
	 * @param context 上下文
	 * 
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	public void setLocalConfig(LocalConfigManager localConfig){
		this.localConfig = localConfig;
	}
	
	/**
	 * Creates a new manager on first use if none was set; initLocalInfo has not been run on it, so
	 * its report params hold only their starting values.
	 */
	final LocalConfigManager getLocalConfig(){
		if(localConfig==null)
		{
		   localConfig = new LocalConfigManager();
		}
		return localConfig;
	}
	
	public void reportToStat(int err, int reportType, int step, int stepErrCode,
			String version, String versionNxt, String file, int speed) {
		// Properties is a Hashtable, so a null value here, such as a missing version or file name,
		// throws NullPointerException to the caller.
		Properties prop = new Properties();
		prop.put("app", getLocalConfig().getReportParams().getAppName());
		prop.put("proxy_ver", "1.0.0.19");
		prop.put("devid", getLocalConfig().getReportParams().getDevId());
		prop.put("guid", getLocalConfig().getReportParams().getGuid());
		prop.put("sdk_ver", getLocalConfig().getReportParams().getSdkVersion());
		prop.put("biz_type", getLocalConfig().getReportParams().getBizType());
		prop.put("err_code", String.valueOf(err));

		prop.put("report_type", String.valueOf(reportType));
		prop.put("step", String.valueOf(step));
		prop.put("server_type", String.valueOf(stepErrCode));
		prop.put("proxy_ver_before", version);
		prop.put("proxy_ver_after", versionNxt);

		prop.put("so_file_name", file);
		// Stored as an Integer object, while every other value is a string.
		prop.put("down_speed", speed);
		// Without a context nothing is reported and nothing is logged.
		if ( null != context )
		{
			StatServiceImpl.a(context, "boss_cmd_moduleupdate", prop, MtaConfig.getReportedInfo());
			Logger.log("ReportInfo.java", 0, 40, 
	                "ModuleUpdate","[MTAReport] 上报完成 :"
	                + file);
		}
	}

	public void reportAsync(int result, int reportType, int step,
			int stepErrorCode, String version, String nxtVer, String file,
			int downSpeed) {
		// Each call starts its own thread; a failure to create or start it is logged, and the
		// report is dropped.
		try {
			Thread sender = new Thread(new ReportTask(this, result, reportType,
					step, stepErrorCode, version, nxtVer, file, downSpeed));
			sender.start();

		} catch (Throwable e) {
			Logger.log("ReportInfo.java", 0, 40, 
	                "ModuleUpdate","[Report] 上报发生错误 " + e.toString());

		}
	}

	/**
	 * Always returns 0; errors are only logged, and the socket is closed on every path that opened
	 * one.
	 */
	int sendData(byte[] data, String host, int port) {
		Socket sent = null;
		try {

			sent = new Socket(host, port);
			socket = sent;
			OutputStream os = sent.getOutputStream();
			os.write(data);
			os.close();

		} catch (UnknownHostException e) {
			Logger.log("ReportInfo.java", 0, 40, 
	                "ModuleUpdate","[sendReportData] 错误: " + e.toString());

		} catch (IOException e) {
			Logger.log("ReportInfo.java", 0, 40, 
	                "ModuleUpdate","[sendReportData] 错误: " + e.toString());
		} catch (Throwable e) {
			Logger.log("ReportInfo.java", 0, 40, 
	                "ModuleUpdate","[sendReportData] 错误: " + e.toString());

		} finally {
			if (sent != null) {
				try {
					sent.close();
				} catch (IOException e) {
				}
			}
		}
		return 0;
	}

	/**
	 * 组装上报数据包：22 字节的包头，后接各个字段（索引、长度、值）
	 */
	byte[] buildReportData(int result, int reportType, int step,
			int stepErrorCode, String version, String nxtVer, String file,
			int downSpeed) {
		ReportParams params = getLocalConfig().getReportParams();
		String appName = params.getAppName();
		String devId = params.getDevId();
		String guid = params.getGuid();

		// 空字符串按长度 0 写入
		if (version == null) {
			version = "";
		}
		if (nxtVer == null) {
			nxtVer = "";
		}
		if (file == null) {
			file = "";
		}

		// A string field takes 4 bytes of index and length plus its value bytes, so an app name
		// "abc" gives 7 bytes; an int field is always 8 bytes. The biz type must be a decimal
		// number, or parseInt throws NumberFormatException.
		byte[][] fields = {
				encodeIntField((short) 3101, (short) 4, result),
				encodeStringField((short) 3102, (short) appName.length(), appName),
				encodeStringField((short) 3103, (short) "1.0.0.19".length(), "1.0.0.19"),
				encodeIntField((short) 3104, (short) 4, downSpeed),
				encodeStringField((short) 10, (short) devId.length(), devId),
				encodeStringField((short) 7, (short) guid.length(), guid),
				encodeIntField((short) 3105, (short) 4, reportType),
				encodeIntField((short) 3106, (short) 4, step),
				encodeIntField((short) 3107, (short) 4, stepErrorCode),
				encodeStringField((short) 3108, (short) version.length(), version),
				encodeStringField((short) 3109, (short) nxtVer.length(), nxtVer),
				encodeStringField((short) 3110, (short) file.length(), file),
				encodeStringField((short) 3111, (short) params.getSdkVersion().length(),
						params.getSdkVersion()),
				encodeIntField((short) 80, (short) 4, Integer.parseInt(params.getBizType())) };

		// The body length is kept in a short, so the fields must total under 32768 bytes for the
		// header value and the buffer size to agree.
		short bodyLength = 0;
		for (byte[] field : fields) {
			bodyLength = (short) (bodyLength + field.length);
		}
		// Header layout: the total length and a fixed constant as big-endian ints; four shorts in
		// mixed byte order, the last being the body length in little-endian; another big-endian
		// int constant; and the field count in little-endian. That is 4+4+2+2+2+2+4+2 = 22 bytes,
		// so a 150-byte body gives a 172-byte packet.
		int totalLength = 22 + bodyLength;

		ByteBuffer buff = ByteBuffer.allocate(totalLength);
		buff.put(intToBytesBE(totalLength));
		buff.put(intToBytesBE(11223344));
		buff.put(shortToBytesBE((short) 31));
		buff.put(shortToBytesLE((short) 2));
		buff.put(shortToBytesBE((short) 2));
		buff.put(shortToBytesLE(bodyLength));
		buff.put(intToBytesBE(331523825));
		buff.put(shortToBytesLE((short) fields.length));
		for (byte[] field : fields) {
			buff.put(field);
		}
		return buff.array();
	}

	private byte[] encodeStringField(short index, short len, String value) {
		// The buffer and the length field are sized from the byte length of value.
		byte[] valueByte = value.getBytes();
		// The len argument is ignored and replaced by the byte count under the default charset;
		// for example, two CJK characters encode to 6 bytes in UTF-8 and get a length of 6.
		len = (short) valueByte.length;
		ByteBuffer buff = ByteBuffer.allocate(4 + len);
		byte[] indexByte = shortToBytesLE(index);
		byte[] lenByte = shortToBytesLE(len);

		buff.put(indexByte);
		buff.put(lenByte);
		buff.put(valueByte);
		return buff.array();
	}

	private byte[] encodeIntField(short index, short len, int value) {
		// Every call site passes 4, which matches the 4 bytes from intToBytesLE and gives an
		// 8-byte field.
		ByteBuffer buff = ByteBuffer.allocate(4 + len);
		byte[] indexByte = shortToBytesLE(index);
		byte[] lenByte = shortToBytesLE(len);
		byte[] valueByte = intToBytesLE(value);
		buff.put(indexByte);
		buff.put(lenByte);
		buff.put(valueByte);
		return buff.array();

	}

	/**
	 * Keeps the low 16 bits, high byte first: 0x1234 becomes 12 34.
	 */
	public byte[] shortToBytesBE(short intVal) {
		byte[] byteVal = new byte[2];
		byteVal[0] = (byte) (intVal >> 8);
		byteVal[1] = (byte) (intVal >> 0);
		return byteVal;
	}

	public byte[] intToBytesBE(int intVal) {
		byte[] byteVal = new byte[4];
		byteVal[0] = (byte) (intVal >> 24);
		byteVal[1] = (byte) (intVal >> 16);
		byteVal[2] = (byte) (intVal >> 8);
		byteVal[3] = (byte) (intVal >> 0);
		return byteVal;
	}

	/**
	 * Low byte first: 0x1234 becomes 34 12.
	 */
	public byte[] shortToBytesLE(short intVal) {
		byte[] byteVal = new byte[2];
		
		byteVal[1] = (byte) (intVal >> 8);
		byteVal[0] = (byte) (intVal >> 0);
		
		return byteVal;

	}

	/**
	 * Low byte first: 0x12345678 becomes 78 56 34 12.
	 */
	public byte[] intToBytesLE(int intVal) {
		byte[] byteVal = new byte[4];
		
		byteVal[3] = (byte) (intVal >> 24);
		byteVal[2] = (byte)(intVal >> 16);
		byteVal[1] = (byte)(intVal >> 8);
		byteVal[0] = (byte)(intVal >> 0);
		
		
		return byteVal;

	}

}
