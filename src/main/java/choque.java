/**
 * Thread started on construction that, every 20 ms once contador exceeds 3, moves x,y to -100.
 */
public class choque extends Thread 
{
	int x=-100,y=-100,contador=0;

	public choque()
	{
		start();
	}

	public void run ()
	{
		while (true)
		{
			contador++;
			if (contador>3){
				x=-100;
				y=-100;
			}
			try {
				Thread.sleep(20);
			}catch (InterruptedException ex){
			}
		}
	}
}
