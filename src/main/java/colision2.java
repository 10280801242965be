public class colision2
{
	/**
	 * Pixel test that is true when any set cell of mask A at (ax,ay) lands on a set cell of mask B
	 * at (bx,by). Masks are row-major, ancho wide and alto high. It returns false early unless the
	 * x spans overlap.
	 */
	boolean entre(int ax, int ay, int bx, int by, boolean[] A, boolean[] B, int ancho_A, int ancho_B, int alto_A, int alto_B)
	{
		/* posibles ubicaciones:

		   A         B
		obj.a      obj.b
		+---++     +--+   <--B  mas pequeno q A
		|+--+|     |  |  
		+----+     +--+

		obj.a      obj.b
		+--+        ++      A  mas pequeno q B
		|  |        | | 
		+--+        +-+ <-- B
		 B           A
		*/

		int cuenta;
		int i,j;
		int a1x, ay1;
		boolean colisiona1=false;
		int posibleA=0, posibleB=0;
		a1x=ax;
		ay1=ay;

		// The span test runs against the wider mask and checks whether either edge of the narrower
		// one lies inside it.
		if (ancho_A>ancho_B)
		{
			//los x tienen que estar entre cualquier dos coord x
			if ( ((a1x<=bx)&&(bx<=a1x+ancho_A)) || ( (a1x<=bx+ancho_B)&&(bx+ancho_B<=a1x+ancho_A)))
				colisiona1=true;
		}else
		{
			if ( ((bx<=a1x)&&(a1x<=bx+ancho_B)) || ( (bx<=a1x+ancho_A)&&(a1x+ancho_A<=bx+ancho_B)))
				colisiona1=true;
		}

		if (colisiona1)
		{
			//para cada punto en A    
			for (cuenta=0;cuenta<alto_A*ancho_A;cuenta++)
			{
				if (A[posibleB*ancho_A+posibleA]){
					i=a1x+posibleA; //x (in absolute coords)
					j=ay1+posibleB; //y (in absolute coords)
					int contj=j, conti=i;
					// The bottom bound is inclusive, and the next check keeps the bottom edge inside
					// B. For example, with ancho_B 10, the point bx+3, by+2 reads B[23].
					if ((conti>=bx)&&(conti<bx+ancho_B)&&(contj>=by)&&(contj<=by+alto_B))
					{
						//posicion del punto dentro de B
						int x=((contj-by)*ancho_B)+(conti-bx);
						if (x<ancho_B*alto_B){
							if (B[x])
								return true;
						}
					}
				}
				posibleA=posibleA+1;
				if (posibleA==ancho_A)
				{
					posibleA=0;
					posibleB=posibleB+1;
				}
			}
		}
		return false;
	}

	/**
	 * Box-only test that never reads the masks, with B treated as 5 px lower than by. The x test
	 * needs the two x spans to overlap, and the y test needs A's top or bottom inside B's span.
	 */
	boolean entrerapido(int ax, int ay, int bx, int by, boolean[] A, boolean[] B, int ancho_A, int ancho_B, int alto_A, int alto_B)
	{
		/* posibles ubicaciones:
		   A          B
           obj.a      obj.b
          +---+      +--+   <--B  mas pequeno q A
		  |   |      | |  
		  |   |      +-+
           A          B
		 * 
           obj.a      obj.b
          +---+       ++      A  mas pequeno q B
		  | | |       | |
          +-+-+ <-- B +-+ <-- B
		     A
		 */

		int a1x, ay1;
		boolean colisiona1=false;
		a1x=ax;
		ay1=ay;
		by+=5;
		//los x tienen que estar entre cualquier dos coord x
		if ( ((a1x<=bx)&&(bx<=a1x+ancho_A)) || ( (a1x<=bx+ancho_B)&&(bx+ancho_B<=a1x+ancho_A)) || ((bx<=a1x)&&(a1x<=bx+ancho_B)))
			colisiona1=true;

		if (colisiona1)
		{
			//si la y esta entre cualquiera dos puntos
			if ((by<=ay1)&&(ay1<=by+alto_B) || ((by<=ay1+alto_A) && (ay1+alto_A<=by+alto_B)))
				return true;
		}
		return false;
	}
	/**
	 * The same pixel test as entre without the x-span pre-check, so every cell of A is visited.
	 */
	boolean entre2(int ax, int ay, int bx, int by, boolean[] A, boolean[] B, int ancho_A, int ancho_B, int alto_A, int alto_B)
	{
		/* posibles ubicaciones:

		   A         B
		obj.a      obj.b
		+---++     +--+   <--B  mas pequeno q A
		|+--+|     |  |  
		+----+     +--+

		obj.a      obj.b
		+--+        ++      A  mas pequeno q B
		|  |        | | 
		+--+        +-+ <-- B
		 B           A
		*/

		int cuenta;
		int i,j;
		int a1x, ay1;
		int posibleA=0, posibleB=0;
		a1x=ax;
		ay1=ay;

		//para cada punto en A    
		for (cuenta=0;cuenta<alto_A*ancho_A;cuenta++)
		{
			if (A[posibleB*ancho_A+posibleA]){
				i=a1x+posibleA; //x (in absolute coords)
				j=ay1+posibleB; //y (in absolute coords)
				int contj=j, conti=i;
				if ((conti>=bx)&&(conti<bx+ancho_B)&&(contj>=by)&&(contj<=by+alto_B))
				{
					//posicion del punto dentro de B
					int x=((contj-by)*ancho_B)+(conti-bx);
					if (x<ancho_B*alto_B)
						if (B[x])
							return true;
				}
			}
			posibleA=posibleA+1;
			if (posibleA==ancho_A)
			{
				posibleA=0;
				posibleB=posibleB+1;
			}
		}
		return false;
	}
}
