/*
 * Thin wrapper over a java.util.concurrent.Semaphore; if interrupted, sem_acquire prints the trace
 * and returns without taking a permit.
 */
package com.tencent.g.xplayer;

import java.util.concurrent.Semaphore;

public class GLSemaphore {
	Semaphore	semp=null;
	public GLSemaphore(int value)
	{
		semp=new Semaphore(value);
	}
	public void sem_realse()
	{
		this.semp.release();
	}
	
	public void sem_acquire()
	{
		try {
			this.semp.acquire();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public int sem_getValue()
	{
		return this.semp.availablePermits();
	}
}
