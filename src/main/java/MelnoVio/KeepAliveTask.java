/*
 * Sleeps in thirty-second steps forever, doing nothing else, until its thread is interrupted.
 */
package MelnoVio;

final class KeepAliveTask implements Runnable 
{
    public final void run()
    {
        try
        {
            while(true)
            {
                Thread.sleep(30000L);
            }
        }
        catch(InterruptedException ie)
        {
            ie.printStackTrace();
        }
    }
}
