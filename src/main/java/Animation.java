import java.awt.Image;
import java.util.ArrayList;

/**
 * Secuencia de imagenes que se repite: cada frame se muestra el tiempo que se le dio y tras el
 * ultimo se vuelve al primero.
 */
public class Animation {
	ArrayList<Image> imagenes = new ArrayList<Image>();
	ArrayList<Long> finales = new ArrayList<Long>();
	long duraciontotal=0;
	long tiempo=0;

	public synchronized void addFrame(Image imagen,long duracion) {
		duraciontotal+=duracion;
		imagenes.add(imagen);
		finales.add(duraciontotal);
	}

	public synchronized void update(long transcurrido) {
		if(duraciontotal>0) {
			tiempo=(tiempo+transcurrido)%duraciontotal;
		}
	}

	public synchronized Image getImage() {
		for(int i=0;i<imagenes.size();i++) {
			if(tiempo<finales.get(i)) {
				return imagenes.get(i);
			}
		}
		return null;
	}
}
