package MelnoVio;

final class KeepAliveTask implements Runnable
{

	public final void run()
	{
		try
		{
			// Sleeps in 30-second steps until interrupted and does nothing else.
			for(Thread.sleep(30000L);;Thread.sleep(30000L));
		}
		catch(InterruptedException e)
		{
			e.printStackTrace();
		}
		return;
		
	}

}
