/*
 * Runs a full-screen platform game for up to four players, keeping all game state in static
 * fields, drawing each frame and sending that state as a text datagram to four hosts. run picks a
 * display mode, then inicializa loads the scene's background and collision map, loadImages builds
 * the recolored sprites and the collision-mask table, colocacosas reads the level file and places
 * players, and animationLoop calls draw about every 20 ms. Collision masks live in the static
 * array algo, whose slot numbers come from the order of the añademap calls; modificamap and
 * introduceenmap later rewrite fixed slots. draw also advances the death and level-complete
 * sequences and, after a completed level, raises the scene number and starts over.
 */
import java.awt.DisplayMode;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import javax.swing.ImageIcon;

/**
 * Extends Panel so that createImage can turn pixel arrays back into images in modificacolor;
 * frames are painted through ScreenManager's graphics, not through this panel's paint.
 */
public class juego extends Panel {

	// variables para lectura de ficheros
	int total=5;
	/**
	 * back and escena are the background and scene numbers in use, and inicializa copies them from
	 * bac and esce. draw raises bac and esce after a completed level, so the next inicializa loads
	 * background2.jpg and mapa2.png, and recogefases(escena) reads fase2.txt.
	 */
	static int back=1;
	static int escena=1;
	static int esce=1;
	static int bac=1;

	/**
	 * Set by inicializa from the system property jugadores, default 1; above 1, colocacosas blocks
	 * in esperaconexion until remote players announce themselves.
	 */
	static int numerodejugadores=1;
	static int numeroescaleras=1;
	/**
	 * Ladder rectangle read from the level file; draw paints escaleraImagen at x,y, and
	 * esperaconexion sends x,y to remote players.
	 */
	public class escaleras {
		int x;
		int y;
		int ancho;
		int alto;

		public escaleras(int posx,int posy,int ancho,int alto) {
			this.x=posx;
			this.y=posy;
			this.ancho=ancho;
			this.alto=alto;
		}
	}

	/**
	 * Brick of type 1 to 4, each type using one of the recuadros images. The constructor stamps
	 * that image's opaque pixels into collision slot 11 at (x,y), so loadImages must already have
	 * set the recuadros images and algo[11] must already hold the scene map. run keeps that order
	 * by calling inicializa and loadImages before colocacosas. Any other tipo leaves ancho and
	 * alto at 0 and stamps nothing.
	 */
	public class ladrillo{
		int x;
		int y;
		int ancho;
		int alto;
		int tipo;
		boolean visible=true;
		public ladrillo(int tipo,int x,int y) {
			this.x=x;
			this.y=y;
			this.tipo=tipo;
			if(tipo==1) {
				ancho=recuadros.getWidth(null);
				alto=recuadros.getHeight(null);
				 introduceenmap(11,recuadros, x,y);
				
			}else if (tipo==2) {
				ancho=recuadros1.getWidth(null);
				alto=recuadros1.getHeight(null);
				 introduceenmap(11,recuadros1, x,y);
				
			} else if (tipo==3) {
				ancho=recuadros2.getWidth(null);
				alto=recuadros2.getHeight(null);
				 introduceenmap(11,recuadros2, x,y);
				
			} else if (tipo==4) {
				ancho=recuadros3.getWidth(null);
				alto=recuadros3.getHeight(null);
				 introduceenmap(11,recuadros3, x,y);
				
			}
		}
	}

	/**
	 * Sized and filled by recogefases; draw and esperaconexion index it up to numeroescaleras.
	 */
	static escaleras[] escalera;

	static int numerorecuadros=1;

	/**
	 * Sized and filled by recogefases; draw indexes it up to numerorecuadros.
	 */
	static ladrillo[] ladrillos;
	int contador2=0;
	String dato="";
	/**
	 * Per-player weapon counters. animationLoop compares each one with its armaanterior copy and
	 * rebuilds that player's arrow mask only when the counter changes.
	 */
	static int player1arma=0;
	static int player2arma=0;
	static int player3arma=0;
	static int player4arma=0;
	int armaanterior=0;
	int armaanterior2=0;
	int armaanterior3=0;
	int armaanterior4=0;
	/**
	 * Collision masks by slot. loadImages fills slots 0 to 18 in call order: 1, 13, 15 and 17 hold
	 * the arrows of players 1 to 4 (the slots that animationLoop and draw rewrite), and 11 holds
	 * the scene map (the slot that inicializa and ladrillo use).
	 */
	static mapas[] algo = new mapas[100];

	/**
	 * One boolean per image pixel in row-major order, true where alpha is nonzero; pixel (x,y)
	 * sits at index y*ancho+x.
	 */
	public class mapas {
		boolean[] coli2;
		int ancho;
		int alto;
		public mapas(boolean[] coli2,int ancho,int alto) {
			this.coli2=coli2;
			this.ancho=ancho;
			this.alto=alto;
		}
	}
	int contador=0;
	/**
	 * draw and colocacosas walk nuevo8 and nuevo12 only up to contadorbolassuper and
	 * contadorromboextra. Entries that recogefases fills are drawn, started and reported only once
	 * these counters cover them; inicializa zeroes every counter here.
	 */
	static int contadorbolassuper=0;
	static int contadorromboextra=0;
	static int contadorrombogrande=0;
	static int contadorrombomediano=0;
	static int contadorrombo=0;
	static int cbolassuper=0;
	static int cromboextra=0;
	static int crombogrande=0;
	static int crombomediano=0;
	static int crombo=0;
	/**
	 * Death flags. colocacosas sets players 2 to 4 dead so that absent players count as dead, and
	 * esperaconexion clears each flag as a remote player joins.
	 */
	static boolean muerteplayer1=false;
	static boolean muerteplayer2=false;
	static boolean muerteplayer3=false;
	static boolean muerteplayer4=false;
	/**
	 * Frame counters: cuentaatras drives player 1's death sequence, cuentaatras3 to cuentaatras5
	 * drive players 2 to 4, and cuentaatras2 drives the level-complete sequence.
	 */
	int cuentaatras=0;
	int cuentaatras2=0;
	int cuentaatras3=0;
	int cuentaatras4=0;
	int cuentaatras5=0;
	int x=0;
	int cont=0;

	/**
	 * Its x,y position the choque3 image that draw paints last.
	 */
	static choque choque2 = new choque();

	/**
	 * Places everything for the scene in escena. With entrada 0 it creates the four player
	 * objects; with 1 it reuses them after a completed level and only resets their state.
	 * recogefases runs first so that bricks are stamped into the fresh map. esperaconexion runs
	 * after players 2 to 4 are marked dead, so it can revive only those that join.
	 */
	public void colocacosas(int entrada) {
		recogefases(escena);
		muerteplayer2=true;
		muerteplayer3=true;
		muerteplayer4=true;
		if(numerodejugadores>1){
			esperaconexion();
		}
		// Shots are rebuilt on every call, so a new level starts each player with a type 1 shot.
		disparonormal=new disparo1(1);
		if(entrada==0) {
			nuevo1 = new jugador(screen);
		}

		nuevo1.x=120;
		nuevo1.y=450;
		nuevo1.inicializaanimacion();
		// g and nofin are restored here because draw's death and level-exit code sets them to 0
		// and false, and with entrada 1 the same player object is reused.
		nuevo1.g=5;
		nuevo1.nofin=true;

		disparonormal2=new disparo2(1);
		if(entrada==0) {
			nuevo50 = new jugador2();
		}

		nuevo50.x=250;
		nuevo50.y=450;
		nuevo50.inicializaanimacion();
		nuevo50.g=5;
		nuevo50.nofin=true;
		// y 800 places an absent player below the play area. draw's death fall only moves players
		// while y is under 700, so a player at 800 stays there.
		if(muerteplayer2==true){
			nuevo50.y=800;
		}
		disparonormal3=new disparo3(1);
		if(entrada==0) {
			nuevo60 = new jugador3();
		}

		nuevo60.x=400;
		nuevo60.y=450;
		nuevo60.inicializaanimacion();
		nuevo60.g=5;
		nuevo60.nofin=true;
		if(muerteplayer3==true){
			nuevo60.y=800;
		}

		disparonormal4=new disparo4(1);
		if(entrada==0) {
			nuevo70 = new jugador4();
		}

		nuevo70.x=550;
		nuevo70.y=450;
		nuevo70.inicializaanimacion();
		nuevo70.g=5;
		nuevo70.nofin=true;
		if(muerteplayer4==true){
			nuevo70.y=800;
		}



		nuevo2=new objeto(screen);
		// Starts each enemy that the counters already cover, so those counters must be set before
		// this call.
		for(int i=0;i<contadorbolassuper;i++) {
			nuevo8[i].start();
		}
		for(int i=0;i<contadorromboextra;i++) {
			nuevo12[i].start();
		}

	}

	/**
	 * Candidate modes passed in this order to ScreenManager.findFirstCompatibleMode.
	 */
	private static final DisplayMode POSSIBLE_MODES[] = {
		new DisplayMode(800, 600, 16, DisplayMode.REFRESH_RATE_UNKNOWN),
		new DisplayMode(640, 480, 32, DisplayMode.REFRESH_RATE_UNKNOWN),
		new DisplayMode(640, 480, 24, DisplayMode.REFRESH_RATE_UNKNOWN),
		new DisplayMode(640, 480, 16, DisplayMode.REFRESH_RATE_UNKNOWN)
	};

	static ScreenManager screen;
	private Image bgImage;
	private Image suelo;
	private Image suelo2;
	private int keyCodeant=KeyEvent.VK_D;
	/**
	 * Six animation frames and one death image per player. All four players share the same source
	 * files and differ only by the color mask applied in loadImages.
	 */
	static Image player11;
	static Image player12;
	static Image player13;
	static Image player14;
	static Image player15;
	static Image player16;
	static Image player1muerte;
	static Image player1mapa;

	static Image player21;
	static Image player22;
	static Image player23;
	static Image player24;
	static Image player25;
	static Image player26;
	static Image player2muerte;

	static Image player31;
	static Image player32;
	static Image player33;
	static Image player34;
	static Image player35;
	static Image player36;
	static Image player3muerte;

	static Image player41;
	static Image player42;
	static Image player43;
	static Image player44;
	static Image player45;
	static Image player46;
	static Image player4muerte;

	static Image	portal;
	static Image	portal2;
	static Image escaleraImagen;
	static Image recuadros;
	static Image recuadros1;
	static Image recuadros2;
	static Image recuadros3;
	static Image mapa;
	/**
	 * Sixteen rhomb frames; only rombo[12], [8], [4] and [0] get collision masks, in slots 6 to 9.
	 */
	static Image[] rombo = new Image[16];
	static Image[] bola = new Image[5];
	static Image flecha;
	static Image flecha2;
	static Image flecha3;
	static Image flecha4;
	static Image flecha5;
	static Image punta;
	static Image choque3;

	int num=2;
	/**
	 * Capacity of nuevo8 and nuevo12. A level file listing more than 80 balls or rhombs throws
	 * ArrayIndexOutOfBoundsException in recogefases, which its IOException catch does not handle.
	 */
	static int num8=80;
	static int num12=80;
	static jugador nuevo1;
	static jugador2 nuevo50;
	static jugador3 nuevo60;
	static jugador4 nuevo70;
	static portal portal3;
	static objeto nuevo2;
	static bolassuper[] nuevo8 = new bolassuper[num8];
	static romboextra[] nuevo12 = new romboextra[num12];
	static disparo1 disparonormal;
	static disparo2 disparonormal2;
	static disparo3 disparonormal3;
	static disparo4 disparonormal4;
	int[] colisionmapa;
	int anchomapa=0;
	int altomapa=0;

	public static void main(String[] args) {
		juego test = new juego();
		test.run();
	}
	static boolean paradisparo=false;
	static boolean paradisparo2=false;
	static boolean paradisparo3=false;

	/**
	 * Loads every image and builds the collision-mask table. modificacolor ANDs each pixel with a
	 * mask: 0xff00ff00 keeps alpha and green, so a pixel 0xff8040c0 becomes 0xff004000. 0xffffffff
	 * leaves pixels unchanged. 0xff999999 works channel by channel, turning a full 0xff channel
	 * into 0x99.
	 */
	public void loadImages() {
		flecha=loadImage("images/flecha.png");
		flecha2=loadImage("images/flecha2.png");
		flecha3=loadImage("images/flecha3.png");
		flecha4=loadImage("images/flecha4.png");
		flecha5=loadImage("images/flecha5.png");
		rombo[0]=loadImage("images/rombo/rombo.png");
		rombo[1]=loadImage("images/rombo/rombo1.png");
		rombo[2]=loadImage("images/rombo/rombo2.png");
		rombo[3]=loadImage("images/rombo/rombo3.png");
		rombo[4]=loadImage("images/rombo/rombo4.png");
		rombo[5]=loadImage("images/rombo/rombo5.png");
		rombo[6]=loadImage("images/rombo/rombo6.png");
		rombo[7]=loadImage("images/rombo/rombo7.png");
		rombo[8]=loadImage("images/rombo/rombo8.png");
		rombo[9]=loadImage("images/rombo/rombo9.png");
		rombo[10]=loadImage("images/rombo/rombo10.png");
		rombo[11]=loadImage("images/rombo/rombo11.png");
		rombo[12]=loadImage("images/rombo/rombo12.png");
		rombo[13]=loadImage("images/rombo/rombo13.png");
		rombo[14]=loadImage("images/rombo/rombo14.png");
		rombo[15]=loadImage("images/rombo/rombo15.png");
		punta=loadImage("images/punta.png");
		portal=loadImage("images/portal.png");
		portal2=loadImage("images/portal2.png");
		bola[4]=modificacolor(loadImage("images/bola4.png"),0xffffffff);  //0xff00ff00 y 0xffffffff
		bola[3]=modificacolor(loadImage("images/bola3.png"),0xffffffff);  //0xff00ff00 y 0xffffffff
		bola[2]=modificacolor(loadImage("images/bola2.png"),0xffffffff);  //0xff00ff00 y 0xffffffff
		bola[1]=modificacolor(loadImage("images/bola1.png"),0xffffffff);
		bola[0]=modificacolor(loadImage("images/bola.png"),0xffffffff);//0xff00ff00 y 0xffffffff
		choque3=loadImage("images/choque2.png");
		player11=modificacolor(loadImage("images/sonic1_01.png"),0xff00ff00); //0xff00ff00 y 0xffffffff
		player12=modificacolor(loadImage("images/sonic1_02.png"),0xff00ff00);
		player13=modificacolor(loadImage("images/sonic1_03.png"),0xff00ff00);
		player14=modificacolor(loadImage("images/sonic1_04.png"),0xff00ff00);
		player15=modificacolor(loadImage("images/sonic1_05.png"),0xff00ff00);
		player16=modificacolor(loadImage("images/sonic1_06.png"),0xff00ff00);
		// jugador 1 es verde de aquí para arriba
		player1muerte=modificacolor(loadImage("images/muertesonic.gif"),0xff00ff00);
		player1mapa=loadImage("images/sonic1mapa.gif");
		player21=modificacolor(loadImage("images/sonic1_01.png"),0xffff0000);
		player22=modificacolor(loadImage("images/sonic1_02.png"),0xffff0000);
		player23=modificacolor(loadImage("images/sonic1_03.png"),0xffff0000);
		player24=modificacolor(loadImage("images/sonic1_04.png"),0xffff0000);
		player25=modificacolor(loadImage("images/sonic1_05.png"),0xffff0000);
		player26=modificacolor(loadImage("images/sonic1_06.png"),0xffff0000);
		// jugador 2 es rojo de aquí para arriba
		player2muerte=modificacolor(loadImage("images/muertesonic.gif"),0xffff0000);
		player31=modificacolor(loadImage("images/sonic1_01.png"),0xff0000ff);
		player32=modificacolor(loadImage("images/sonic1_02.png"),0xff0000ff);
		player33=modificacolor(loadImage("images/sonic1_03.png"),0xff0000ff);
		player34=modificacolor(loadImage("images/sonic1_04.png"),0xff0000ff);
		player35=modificacolor(loadImage("images/sonic1_05.png"),0xff0000ff);
		player36=modificacolor(loadImage("images/sonic1_06.png"),0xff0000ff);
		// jugador 3 es azul de aquí para arriba
		player3muerte=modificacolor(loadImage("images/muertesonic.gif"),0xff0000ff);
		player41=modificacolor(loadImage("images/sonic1_01.png"),0xff999999);
		player42=modificacolor(loadImage("images/sonic1_02.png"),0xff999999);
		player43=modificacolor(loadImage("images/sonic1_03.png"),0xff999999);
		player44=modificacolor(loadImage("images/sonic1_04.png"),0xff999999);
		player45=modificacolor(loadImage("images/sonic1_05.png"),0xff999999);
		player46=modificacolor(loadImage("images/sonic1_06.png"),0xff999999);
		// jugador 4 es gris de aquí para arriba
		player4muerte=modificacolor(loadImage("images/muertesonic.gif"),0xff999999);

		escaleraImagen=loadImage("images/escalera2.png");
		recuadros=loadImage("images/barra.png");
		recuadros1=loadImage("images/barra1.png");
		recuadros2=loadImage("images/barra2.png");
		recuadros3=loadImage("images/barra3.png");

		// Mask slots follow call order, starting at contador 0 as set by inicializa: bola[4] 0,
		// flecha 1, bola[3] to bola[0] 2 to 5, rhombs 6 to 9, player1mapa 10, mapa 11, punta 12,
		// then flecha and a player frame alternately for slots 13 to 18. Inserting or moving a
		// call shifts every later slot, and the fixed numbers 1, 11, 13, 15 and 17 used elsewhere
		// would then point to the wrong mask.
		añademap(bola[4]);

		añademap(flecha);
		añademap(bola[3]);
		añademap(bola[2]);
		añademap(bola[1]);
		añademap(bola[0]);

		añademap(rombo[12]);
		añademap(rombo[8]);
		añademap(rombo[4]);
		añademap(rombo[0]);

		añademap(player1mapa);
		añademap(mapa);  //orden no barajado
		añademap(punta);
		añademap(flecha);
		añademap(player21);
		añademap(flecha);
		añademap(player31);
		añademap(flecha);
		añademap(player41);
	}

	/**
	 * ImageIcon waits for the image to finish loading, so the getWidth(null) and getHeight(null)
	 * calls in the mask builders see the real size.
	 */
	private Image loadImage(String fileName) {
		return new ImageIcon(fileName).getImage();
	}

	/**
	 * The order matters: inicializa resets contador and fills slot 11 before loadImages appends
	 * masks, and both must finish before colocacosas builds bricks. The finally block restores the
	 * screen even when the game throws.
	 */
	public void run() {
		screen = new ScreenManager();
		try {
			DisplayMode displayMode =
			screen.findFirstCompatibleMode(POSSIBLE_MODES);
			screen.setFullScreen(displayMode);
			inicializa();
			loadImages();
			colocacosas(0);
			new recogemovimiento();
			new recogemovimiento2();
			new recogemovimiento3();
			animationLoop();
		} finally {
			screen.restoreScreen();
		}
	}

	/**
	 * cumTime tracks the current time, so the loop test holds unless the clock steps back more
	 * than 100 seconds; in practice the loop ends through System.exit in draw or through an
	 * exception.
	 */
	public void animationLoop() {
		long startTime = System.currentTimeMillis();
		long cumTime = startTime;

		while (cumTime-startTime>=-100000) {
			long timePassed = System.currentTimeMillis() - cumTime;
			cumTime += timePassed;
			Graphics2D g = screen.getGraphics();
			draw(g);
			g.dispose();
			screen.update();

			// When player 1's weapon counter changes, slot 1 is rebuilt from the arrow image that
			// matches the shot's tipo, 1 to 5; any other tipo keeps the old mask. A tipo change
			// without a counter change does not refresh the mask.
			if (player1arma!=armaanterior){
				armaanterior=player1arma;
				if (disparonormal.tipo==1){
					modificamap(1, flecha);
				} else if (disparonormal.tipo==2){
					modificamap(1, flecha2);
				} else if (disparonormal.tipo==3){
					modificamap(1, flecha3);
				} else if (disparonormal.tipo==4){
					modificamap(1, flecha4);
				}  else if (disparonormal.tipo==5){
					modificamap(1, flecha5);
				}
			}
			// The same refresh for player 2's arrow mask in slot 13.
			if (player2arma!=armaanterior2){
				armaanterior2=player2arma;
				if (disparonormal2.tipo==1){
					modificamap(13, flecha);
				} else if (disparonormal2.tipo==2){
					modificamap(13, flecha2);
				} else if (disparonormal2.tipo==3){
					modificamap(13, flecha3);
				} else if (disparonormal2.tipo==4){
					modificamap(13, flecha4);
				}  else if (disparonormal2.tipo==5){
					modificamap(13, flecha5);
				}
			}
			// The same refresh for player 3's arrow mask in slot 15.
			if (player3arma!=armaanterior3){
				armaanterior3=player3arma;
				if (disparonormal3.tipo==1){
					modificamap(15, flecha);
				} else if (disparonormal3.tipo==2){
					modificamap(15, flecha2);
				} else if (disparonormal3.tipo==3){
					modificamap(15, flecha3);
				} else if (disparonormal3.tipo==4){
					modificamap(15, flecha4);
				}  else if (disparonormal3.tipo==5){
					modificamap(15, flecha5);
				}
			}
			// The same refresh for player 4's arrow mask in slot 17.
			if (player4arma!=armaanterior4){
				armaanterior4=player4arma;
				if (disparonormal4.tipo==1){
					modificamap(17, flecha);
				} else if (disparonormal4.tipo==2){
					modificamap(17, flecha2);
				} else if (disparonormal4.tipo==3){
					modificamap(17, flecha3);
				} else if (disparonormal4.tipo==4){
					modificamap(17, flecha4);
				}  else if (disparonormal4.tipo==5){
					modificamap(17, flecha5);
				}
			}

			try {
				// A 20 ms pause after each frame on top of draw's own time caps the loop at about
				// 50 frames per second.
				Thread.sleep(20);
			} catch (InterruptedException ex) { }
		}
	}

	/**
	 * Paints the frame and builds dato, the state string sent to port 4661. It then advances the
	 * death animations and checks for level end or game over, which may block, reinitialize the
	 * level or exit.
	 */
	public void draw(Graphics g) {
		g.drawImage(bgImage, 0, 0, null);

		for(int i=0;i<numeroescaleras;i++) {
			g.drawImage(escaleraImagen,escalera[i].x , escalera[i].y, null);
		}

		if(portal3!=null){
			g.drawImage(portal3.anim.getImage(),720,500,null);
		}

		// Draws only the top part of the shot image, as tall as the shot has risen. Example: with
		// inicioy 450 and y 300, source rows 0 to 150 fill screen rows 300 to 450.
		if(disparonormal.visible==true) {
		 	g.drawImage(disparonormal.anim.getImage(),disparonormal.x,disparonormal.y,disparonormal.x+disparonormal.anim.getImage().getWidth(null),disparonormal.inicioy,0,0,disparonormal.anim.getImage().getWidth(null),disparonormal.inicioy-disparonormal.y, null);
		}
		if(disparonormal2.visible==true) {
			g.drawImage(disparonormal2.anim.getImage(),disparonormal2.x,disparonormal2.y,disparonormal2.x+disparonormal2.anim.getImage().getWidth(null),disparonormal2.inicioy,0,0,disparonormal2.anim.getImage().getWidth(null),disparonormal2.inicioy-disparonormal2.y, null);
		}
		if(disparonormal3.visible==true) {
			g.drawImage(disparonormal3.anim.getImage(),disparonormal3.x,disparonormal3.y,disparonormal3.x+disparonormal3.anim.getImage().getWidth(null),disparonormal3.inicioy,0,0,disparonormal3.anim.getImage().getWidth(null),disparonormal3.inicioy-disparonormal3.y, null);
		}
		if(disparonormal4.visible==true) {
			g.drawImage(disparonormal4.anim.getImage(),disparonormal4.x,disparonormal4.y,disparonormal4.x+disparonormal4.anim.getImage().getWidth(null),disparonormal4.inicioy,0,0,disparonormal4.anim.getImage().getWidth(null),disparonormal4.inicioy-disparonormal4.y, null);
		}
		g.drawImage(nuevo2.anim.getImage(),0,0,null);
		// sentido -1 swaps the source x coordinates (width down to 0) to mirror the sprite
		// horizontally; any sentido other than 1 or -1 draws nothing.
		if(nuevo1.sentido==1){
			g.drawImage(nuevo1.anim.getImage(), nuevo1.x, nuevo1.y, null);
		}else if(nuevo1.sentido==-1) {
			g.drawImage(nuevo1.anim.getImage(), nuevo1.x, nuevo1.y, nuevo1.x+nuevo1.anim.getImage().getWidth(null), nuevo1.y+nuevo1.anim.getImage().getHeight(null), nuevo1.anim.getImage().getWidth(null),0,0,nuevo1.anim.getImage().getHeight(null), null);
		}
		if(nuevo50.sentido==1) {
			g.drawImage(nuevo50.anim.getImage(), nuevo50.x, nuevo50.y, null);
		}else if(nuevo50.sentido==-1) {
			g.drawImage(nuevo50.anim.getImage(), nuevo50.x, nuevo50.y, nuevo50.x+nuevo50.anim.getImage().getWidth(null), nuevo50.y+nuevo50.anim.getImage().getHeight(null), nuevo50.anim.getImage().getWidth(null),0,0,nuevo50.anim.getImage().getHeight(null), null);
		}
		if(nuevo60.sentido==1) {
			g.drawImage(nuevo60.anim.getImage(), nuevo60.x, nuevo60.y, null);
		}else if(nuevo60.sentido==-1) {
			g.drawImage(nuevo60.anim.getImage(), nuevo60.x, nuevo60.y, nuevo60.x+nuevo60.anim.getImage().getWidth(null), nuevo60.y+nuevo60.anim.getImage().getHeight(null), nuevo60.anim.getImage().getWidth(null),0,0,nuevo60.anim.getImage().getHeight(null), null);
		}
		if(nuevo70.sentido==1) {
			g.drawImage(nuevo70.anim.getImage(), nuevo70.x, nuevo70.y, null);
		}else if(nuevo70.sentido==-1) {
			g.drawImage(nuevo70.anim.getImage(), nuevo70.x, nuevo70.y, nuevo70.x+nuevo70.anim.getImage().getWidth(null), nuevo70.y+nuevo70.anim.getImage().getHeight(null), nuevo70.anim.getImage().getWidth(null),0,0,nuevo70.anim.getImage().getHeight(null), null);
		}
		// Count empty or hidden enemy slots; their sum decides level completion further down.
		int contadorbolassuper2=0;
		int contadorromboextra2=0;
		// dato starts with P and the ball count padded to three digits, e.g. 7 gives P007. Each
		// ball then adds 0 if null or hidden, otherwise 1, its tipo, x and y. Padding only adds
		// zeros to one- or two-character numbers, so 1200 stays four characters and -5 becomes
		// 0-5.
		dato="";
		dato+="P";
		String total=Integer.toString(contadorbolassuper);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		for(int i=0;i<contadorbolassuper;i++) {
			if(nuevo8[i]!=null){
				if(nuevo8[i].visible) {
					g.drawImage(bola[nuevo8[i].tipo], nuevo8[i].x, nuevo8[i].y, null);
					dato+="1";
					dato+=Integer.toString(nuevo8[i].tipo);
					total=Integer.toString(nuevo8[i].x);
					if(total.length()==1) {
						total="00"+total;
					}else if (total.length()==2) {
						total="0"+total;
					}
					dato+=total;
					total=Integer.toString(nuevo8[i].y);
					if(total.length()==1) {
						total="00"+total;
					}else if (total.length()==2) {
						total="0"+total;
					}
					dato+=total;
				}else{
					contadorbolassuper2++;
					dato+="0";
				}
			}else {
				contadorbolassuper2++;
				dato+="0";
			}
		}
		// A comma, then the rhomb count and one entry per rhomb. Image index 12, 8, 4 and 0 is
		// sent as type 1 to 4, and any other index as 0.
		dato+=",";
		total=Integer.toString(contadorromboextra);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		for(int i=0;i<contadorromboextra;i++) {
			if(nuevo12[i]!=null){
				if(nuevo12[i].visible) {
					g.drawImage(nuevo12[i].anim.getImage(), nuevo12[i].x, nuevo12[i].y, null);
					dato+="1";
					int tiporombo=0;
					if(nuevo12[i].tipo==12) {
						tiporombo=1;
					}else if(nuevo12[i].tipo==8) {
						tiporombo=2;
					}else if(nuevo12[i].tipo==4) {
						tiporombo=3;
					}else if(nuevo12[i].tipo==0) {
						tiporombo=4;
					}
					dato+=Integer.toString(tiporombo);
					total=Integer.toString(nuevo12[i].x);
					if(total.length()==1) {
						total="00"+total;
					}else if (total.length()==2) {
						total="0"+total;
					}
					dato+=total;
					total=Integer.toString(nuevo12[i].y);
					if(total.length()==1) {
						total="00"+total;
					}else if (total.length()==2) {
						total="0"+total;
					}
					dato+=total;
				}else{
					dato+="0";
					contadorromboextra2++;
				}
			}else {
				contadorromboextra2++;
				dato+="0";
			}
		}
		// Player 1's section: dead flag, x, y, facing (1 for sentido 1, else 0), shot tipo and
		// shot y, ended by <. Example: alive at (120,450) facing right with a type 1 shot at y 450
		// gives ;012045011450<.
		dato+=";";
		if(muerteplayer1==true) {
			dato+="1";
		}else {
			dato+="0";
		}
		total=Integer.toString(nuevo1.x);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		total=Integer.toString(nuevo1.y);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		if(nuevo1.sentido==1){
			dato+="1";
		}else {
			dato+="0";
		}
		total=Integer.toString(disparonormal.tipo);
		dato+=total;
		total=Integer.toString(disparonormal.y);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		dato+="<";

		if(muerteplayer2==true) {
			dato+="1";
		}else {
			dato+="0";
		}
		total=Integer.toString(nuevo50.x);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		total=Integer.toString(nuevo50.y);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		if(nuevo50.sentido==1){
			dato+="1";
		}else {
			dato+="0";
		}
		total=Integer.toString(disparonormal2.tipo);
		dato+=total;
		total=Integer.toString(disparonormal2.y);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		total=Integer.toString(disparonormal2.x);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		total=Integer.toString(disparonormal2.inicioy);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		if(disparonormal2.visible==true){
			dato+="1";
		}else {
			dato+="0";
		}
		dato+=">";

		if(muerteplayer3==true) {
			dato+="1";
		}else {
			dato+="0";
		}
		total=Integer.toString(nuevo60.x);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		total=Integer.toString(nuevo60.y);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		if(nuevo60.sentido==1){
			dato+="1";
		}else {
			dato+="0";
		}
		total=Integer.toString(disparonormal3.tipo);
		dato+=total;
		total=Integer.toString(disparonormal3.y);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		total=Integer.toString(disparonormal3.x);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		total=Integer.toString(disparonormal3.inicioy);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		if(disparonormal3.visible==true){
			dato+="1";
		}else {
			dato+="0";
		}
		dato+="*";

		if(muerteplayer4==true) {
			dato+="1";
		}else {
			dato+="0";
		}
		total=Integer.toString(nuevo70.x);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		total=Integer.toString(nuevo70.y);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		if(nuevo70.sentido==1){
			dato+="1";
		}else {
			dato+="0";
		}
		total=Integer.toString(disparonormal4.tipo);
		dato+=total;
		total=Integer.toString(disparonormal4.y);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		total=Integer.toString(disparonormal4.x);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		total=Integer.toString(disparonormal4.inicioy);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		if(disparonormal4.visible==true){
			dato+="1";
		}else {
			dato+="0";
		}
		dato+="X";
		// Brick flags close the string: 1 for a visible brick, which is also drawn with its type's
		// image, and 0 for a hidden one.
		for(int i=0;i<numerorecuadros;i++) {
			if(ladrillos[i].visible) {
				dato+="1";
				if(ladrillos[i].tipo==1) {
					g.drawImage(recuadros,ladrillos[i].x,ladrillos[i].y,null);
				} else if(ladrillos[i].tipo==2) {
					g.drawImage(recuadros1,ladrillos[i].x,ladrillos[i].y,null);
				} else if(ladrillos[i].tipo==3) {
					g.drawImage(recuadros2,ladrillos[i].x,ladrillos[i].y,null);
				} else if(ladrillos[i].tipo==4) {
					g.drawImage(recuadros3,ladrillos[i].x,ladrillos[i].y,null);
				}
			}else{
				dato+="0";
			}
		}

		// Sent before this frame's death and exit moves, so receivers get positions as drawn.
		enviardatos(4661);
		// Player 1's death sequence. Frame 1 drops the sprite 25 px, swaps in the death image and
		// resets the arrow mask and shot type. Frames 2 to 19 rise 8 px each, and later frames
		// fall 12 px while y is under 700. From y 450: 475, then 331 at frame 19, then down to
		// 703.
		if(muerteplayer1) {
			cuentaatras++;
			if(cuentaatras==1) {
				nuevo1.g=0;
				nuevo1.y=nuevo1.y+25;
				modificamap(1, flecha);
				disparonormal.tipo=1;
				nuevo1.nofin=false;
				nuevo1.anim= new Animation();
				nuevo1.anim.addFrame(player1muerte,150);
			}else if(cuentaatras<20) {
				nuevo1.y=nuevo1.y-8;
			}else {
				if(nuevo1.y<700) {
					nuevo1.y=nuevo1.y+12;
				}
			}
		}
		// The same sequence for player 2, with mask slot 13.
		if(muerteplayer2) {
			cuentaatras3++;
			if(cuentaatras3==1) {
				nuevo50.g=0;
				nuevo50.y=nuevo50.y+25;
				modificamap(13, flecha);
				disparonormal2.tipo=1;
				nuevo50.nofin=false;
				nuevo50.anim= new Animation();
				nuevo50.anim.addFrame(player2muerte,150);
			}else if(cuentaatras3<20) {
				nuevo50.y=nuevo50.y-8;
			}else {
				if(nuevo50.y<700) {
					nuevo50.y=nuevo50.y+12;
				}
			}
		}
		// The same sequence for player 3, with mask slot 15.
		if(muerteplayer3) {
			cuentaatras4++;
			if(cuentaatras4==1) {
				nuevo60.g=0;
				nuevo60.y=nuevo60.y+25;
				modificamap(15, flecha);
				disparonormal3.tipo=1;
				nuevo60.nofin=false;
				nuevo60.anim= new Animation();
				nuevo60.anim.addFrame(player3muerte,150);
			}else if(cuentaatras4<20) {
				nuevo60.y=nuevo60.y-8;
			}else {
				if(nuevo60.y<700) {
					nuevo60.y=nuevo60.y+12;
				}
			}
		}
		// The same sequence for player 4, with mask slot 17.
		if(muerteplayer4) {
			cuentaatras5++;
			if(cuentaatras5==1) {
				nuevo70.g=0;
				nuevo70.y=nuevo70.y+25;
				modificamap(17, flecha);
				disparonormal4.tipo=1;
				nuevo70.nofin=false;
				nuevo70.anim= new Animation();
				nuevo70.anim.addFrame(player4muerte,150);
			}else if(cuentaatras5<20) {
				nuevo70.y=nuevo70.y-8;
			}else {
				if(nuevo70.y<700) {
					nuevo70.y=nuevo70.y+12;
				}
			}
		}
		// Level complete once gone enemies reach total. Example: with total 5, three hidden balls
		// plus two hidden rhombs give 5. The first such frame creates the portal, and each living
		// player moves 20 px right per frame until x reaches 850.
		if(contadorbolassuper2+contadorromboextra2>=this.total) {
			cuentaatras2++;
			if(cuentaatras2==1) {
				portal3= new portal();
			}

			if(!muerteplayer1){
				if(nuevo1.x<850){
					nuevo1.x=nuevo1.x +20;
					nuevo1.sentido=1;
					nuevo1.nofin=false;
				}
			}
			if(!muerteplayer2){
				if(nuevo50.x<850){
					nuevo50.x=nuevo50.x +20;
					nuevo50.sentido=1;
					nuevo50.nofin=false;
				}
			}
			if(!muerteplayer3){
				if(nuevo60.x<850){
					nuevo60.x=nuevo60.x +20;
					nuevo60.sentido=1;
					nuevo60.nofin=false;
				}
			}
			if(!muerteplayer4){
				if(nuevo70.x<850){
					nuevo70.x=nuevo70.x +20;
					nuevo70.sentido=1;
					nuevo70.nofin=false;
				}
			}
		}
		// Game over needs all four death counters past 40. Absent players start dead, so in a
		// one-player game this happens 41 frames after player 1 dies. It takes precedence over
		// level completion.
		if(cuentaatras>40 && cuentaatras3>40  && cuentaatras4>40  && cuentaatras5>40) {
			
			// The end image is drawn onto this frame's graphics and shown with screen.update, then
			// held for 4 seconds before exit.
			mapa=loadImage("images/fin.png");
			try {
				Thread.sleep(20);
			} catch (InterruptedException ex) { }
			g.drawImage(mapa, 200, 200, null);
				screen.update();
			try {
				Thread.sleep(4000);
			} catch (InterruptedException ex) { }
			System.out.println("Fin");
			System.exit(0);
		}else if(cuentaatras2>40) {
			
			mapa=loadImage("images/completada.png");
			try {
				Thread.sleep(20);
			} catch (InterruptedException ex) { }
			g.drawImage(mapa, 200, 200, null);
				screen.update();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ex) { }
			System.out.println("Next");
			esce=esce+1;
			bac=bac+1;
			inicializa();
			colocacosas(1);

		}

		// Drawn last so that it appears above everything else; the println reports the gone-enemy
		// count every frame.
		g.drawImage(choque3, choque2.x, choque2.y, null);
		System.out.println(contadorbolassuper2+contadorromboextra2);
	}

	/**
	 * Builds a mask from the alpha channel and appends it at slot contador. Example: 0x00ffffff
	 * counts as empty, 0x01000000 as solid. An interrupted grab leaves pixels at zero, giving an
	 * all-empty mask.
	 */
	public void añademap(Image imagen) {
		int ancho=imagen.getWidth(null);
		int alto=imagen.getHeight(null);
		int[] pixels = new int[ancho * alto];
		boolean[] coli2= new boolean[ancho * alto];

		PixelGrabber pg = new PixelGrabber(imagen, 0, 0, ancho, alto, pixels, 0, ancho);
		try {
			pg.grabPixels();
		} catch (InterruptedException e) {
		}

		for(int i=0;i<alto*ancho;i++){
			// un pixel con alfa distinto de cero cuenta para la colision
			if((pixels[i] & 0xff000000)!=0){
				coli2[i]=true;
			}else{
				coli2[i]=false;
			}
		}
		algo[contador]=new mapas(coli2,ancho,alto);
		contador++;
	}

	/**
	 * Same mask build as añademap, but it replaces the fixed slot numero and leaves contador
	 * unchanged, so slot numbering stays stable.
	 */
	public void modificamap(int numero,Image imagen) {

		int ancho=imagen.getWidth(null);
		int alto=imagen.getHeight(null);
		int[] pixels = new int[ancho * alto];
		boolean[] coli2= new boolean[ancho * alto];

		PixelGrabber pg = new PixelGrabber(imagen, 0, 0, ancho, alto, pixels, 0, ancho);
		try {
			pg.grabPixels();
		} catch (InterruptedException e) {
		}

		for(int i=0;i<alto*ancho;i++){
			if((pixels[i] & 0xff000000)!=0){
				coli2[i]=true;
			}else{
				coli2[i]=false;
			}
		}
		algo[numero]=new mapas(coli2,ancho,alto);
	}

	/*
     * Entrega: introduceenmap.
     * Recibe: numero (entero con el numero del mapa a cambiar), imagen (imagen a copiar), posicionx y posiciony.
     * Utilidad: Copia la colision de la imagen dentro del mapa global "algo" en la posicion indicada.
     */
	public void introduceenmap(int numero,Image imagen,int posicionx,int posiciony) {
		int ancho=imagen.getWidth(null);
		int alto=imagen.getHeight(null);
		int[] pixels2 = new int[ancho * alto];
		boolean[] coli2= new boolean[ancho * alto];
		PixelGrabber pg = new PixelGrabber(imagen, 0, 0, ancho, alto, pixels2, 0, ancho);
		try {
			pg.grabPixels();
		} catch (InterruptedException e) {
		}
		for(int i=0;i<alto*ancho;i++){
			if((pixels2[i] & 0xff000000)!=0){
				coli2[i]=true;
			}else{
				coli2[i]=false;
			}
		}
		// Copies the image mask row by row into the target mask. Example: map width 800 and a
		// 50x10 brick at (100,200) start at index 160100 and jump to 160900 after 50 writes.
		// Transparent brick pixels are copied too and clear the map there. The brick must lie
		// inside the map, since nothing clips indices.
		int posicion=posiciony*algo[numero].ancho+posicionx;
		algo[numero].coli2[posicion]=true;
		int anchocolocamapa=0;
		for(int i=0;i<alto*ancho;i++){
			algo[numero].coli2[posicion]=coli2[i];
			posicion++;
			anchocolocamapa++;
			if(anchocolocamapa==ancho){
				posiciony=posiciony+1;
				posicion=posiciony*algo[numero].ancho+posicionx;
				anchocolocamapa=0;
			}
		}

	}

	/**
	 * Waits, blocking, for one UDP packet on port 4440 from each extra player. Each arrival
	 * revives that player and is answered through enviardatos(4440), then the level layout is
	 * sent. inicializa always empties dato just before colocacosas calls this, so the answers are
	 * zero-length datagrams.
	 */
	public void esperaconexion(){
		muerteplayer2=false;
		int puerto = 4440;
		byte[] buffer = new byte[2048];
		String recibido ="";
		Graphics2D g2=screen.getGraphics();
		g2.drawString("Esperando Conexión  . . . . .", 270, 270);
		g2.dispose();
		screen.update();

		try{
			// receive blocks until a packet arrives. A zero-length packet keeps the loop waiting,
			// and each pass opens and closes its own socket on the port. Any exception prints and
			// leaves the loop as if a player had joined.
			while(recibido.equals("")){
				DatagramSocket socket =
				new DatagramSocket(puerto); // Puede lanzar excepcion
				DatagramPacket paquete =
				new DatagramPacket(buffer, buffer.length);
				socket.receive(paquete);
				recibido = new String(buffer,0,paquete.getLength());
				socket.close();
			}
		}catch(Exception ex){
			System.out.println(ex.getMessage());
		}
		enviardatos(4440);
		try {
			Thread.sleep(100);
		} catch (InterruptedException ex) { }
		recibido ="";

		if(numerodejugadores>2){
			muerteplayer3=false;
			try{
				while(recibido.equals("")){
					DatagramSocket socket =
					new DatagramSocket(puerto); // Puede lanzar excepcion
					DatagramPacket paquete =
					new DatagramPacket(buffer, buffer.length);
					socket.receive(paquete);
					recibido = new String(buffer,0,paquete.getLength());
					socket.close();
				}
			}catch(Exception ex){
				System.out.println(ex.getMessage());
			}
		}
		System.out.println(recibido);
		// This answer and pause happen even when no third player is expected.
		enviardatos(4440);
		try {
			Thread.sleep(100);
		} catch (InterruptedException ex) { }
		recibido ="";

		if(numerodejugadores>3){
			muerteplayer4=false;
			try{
				while(recibido.equals("")){
					DatagramSocket socket =
					new DatagramSocket(puerto); // Puede lanzar excepcion
					DatagramPacket paquete =
					new DatagramPacket(buffer, buffer.length);
					socket.receive(paquete);
					recibido = new String(buffer,0,paquete.getLength());
					socket.close();
				}
			}catch(Exception ex){
				System.out.println(ex.getMessage());
			}
			System.out.println(recibido);
		}
		enviardatos(4440);
		try {
			Thread.sleep(200);
		} catch (InterruptedException ex) { }
		System.out.println(recibido);
		// Layout string: scene number, ladder count and each ladder's x,y, then +, the brick count
		// and each brick's tipo, x and y, then *, total and back, numbers padded to three digits.
		// Example: scene 1 with one ladder at (300,400) begins 001001300400+.
		dato="";
		String total=Integer.toString(escena);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		total=Integer.toString(numeroescaleras);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		for(int i=0;i<numeroescaleras;i++) {
			total=Integer.toString(escalera[i].x);
			if(total.length()==1) {
				total="00"+total;
			}else if (total.length()==2) {
				total="0"+total;
			}
			dato+=total;
			total=Integer.toString(escalera[i].y);
			if(total.length()==1) {
				total="00"+total;
			}else if (total.length()==2) {
				total="0"+total;
			}
			dato+=total;
		}
		dato+="+";
		total=Integer.toString(numerorecuadros);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		for(int i=0;i<numerorecuadros;i++) {
			total=Integer.toString(ladrillos[i].tipo);
			dato+=total;
			total=Integer.toString(ladrillos[i].x);
			if(total.length()==1) {
				total="00"+total;
			}else if (total.length()==2) {
				total="0"+total;
			}
			dato+=total;
			total=Integer.toString(ladrillos[i].y);
			if(total.length()==1) {
				total="00"+total;
			}else if (total.length()==2) {
				total="0"+total;
			}
			dato+=total;
		}
		dato+="*";
		total=Integer.toString(this.total);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		total=Integer.toString(back);
		if(total.length()==1) {
			total="00"+total;
		}else if (total.length()==2) {
			total="0"+total;
		}
		dato+=total;
		enviardatos(4440);
	}

	/**
	 * Sends dato to the four hosts set by destino1 to destino4 on the given port, each in its own
	 * try so one failing host does not stop the others. All errors are dropped.
	 */
	public void enviardatos(int puerto){
		try {
			// Each host name comes from a system property and is resolved by
			// InetAddress.getByName, falling back to the fixed default when the property is unset.
			// Each send uses a new socket on a free local port.
			String destino = System.getProperty("destino1", "203.0.113.1");
			// Convierte a array de bytes.
			byte[] mensaje = dato.getBytes();
			InetAddress direccion =InetAddress.getByName(destino);
			// Construye el paquete
			DatagramPacket paquete =
			new DatagramPacket(mensaje, mensaje.length, direccion, puerto);
			// Lo envía por el socket y cierra.
			DatagramSocket socket =new DatagramSocket();
			try {
				socket.send(paquete);
			} finally {
				socket.close();
			}
		}catch(Exception ex) {
		}
		try {
			String destino = System.getProperty("destino2", "203.0.113.2");
			// Convierte a array de bytes.
			byte[] mensaje = dato.getBytes();
			InetAddress direccion =InetAddress.getByName(destino);
			// Construye el paquete
			DatagramPacket paquete =
			new DatagramPacket(mensaje, mensaje.length, direccion, puerto);
			// Lo envía por el socket y cierra.
			DatagramSocket socket =new DatagramSocket();
			try {
				socket.send(paquete);
			} finally {
				socket.close();
			}
		}catch(Exception ex) {
		}
		try {
			String destino = System.getProperty("destino3", "203.0.113.3");
			// Convierte a array de bytes.
			byte[] mensaje = dato.getBytes();
			InetAddress direccion =InetAddress.getByName(destino);
			// Construye el paquete
			DatagramPacket paquete =
			new DatagramPacket(mensaje, mensaje.length, direccion, puerto);
			// Lo envía por el socket y cierra.
			DatagramSocket socket =new DatagramSocket();
			try {
				socket.send(paquete);
			} finally {
				socket.close();
			}
		}catch(Exception ex) {
		}
		try {
			String destino = System.getProperty("destino4", "203.0.113.4");
			// Convierte a array de bytes.
			byte[] mensaje = dato.getBytes();
			InetAddress direccion =InetAddress.getByName(destino);
			// Construye el paquete
			DatagramPacket paquete =
			new DatagramPacket(mensaje, mensaje.length, direccion, puerto);
			// Lo envía por el socket y cierra.
			DatagramSocket socket =new DatagramSocket();
			try {
				socket.send(paquete);
			} finally {
				socket.close();
			}
		}catch(Exception ex) {
		}
	}

	/**
	 * Returns a copy of imagen with each pixel ANDed with color, rebuilt through MemoryImageSource
	 * at the same size. If the grab does not complete with ALLBITS, the pixel array stays zero and
	 * the copy is fully transparent.
	 */
	Image modificacolor(Image imagen,int color){
		int ancho=imagen.getWidth(null);
		int alto=imagen.getHeight(null);
		int[] pixels = new int[ancho * alto];
		try {
			PixelGrabber pg = new PixelGrabber(imagen,0,0,ancho,alto,pixels,0,ancho);
			if (pg.grabPixels() && (pg.getStatus() & ImageObserver.ALLBITS) != 0) {
				for(int i=0;i<alto*ancho;i++){
					pixels[i] &= color;   // Eliminar color
				}
			}
			else System.out.println("Problemas al descomponer la imagen");
		}
		catch(InterruptedException e){System.out.println(e);}
		return createImage(new MemoryImageSource(ancho,alto,pixels,0,ancho));
	}

	/**
	 * Resets per-level state and loads the background and collision map for the scene set in esce
	 * and bac; slot 11 is rewritten so that colocacosas can stamp fresh bricks into it. Leftover
	 * enemies are marked hidden before the counters that index them are zeroed. contador returns
	 * to 0, which lets the first loadImages number its masks from slot 0.
	 */
	public void inicializa() {
		total=5;
		back=bac;
		escena=esce;
		bgImage = loadImage("images/background" + back + ".jpg");
		mapa=loadImage("images/mapa" + escena + ".png");
		modificamap(11, mapa);

		numerodejugadores=Integer.getInteger("jugadores",1);
		numeroescaleras=1;

		numerorecuadros=1;
		contador2=0;
		dato="";
		player1arma=0;
		player2arma=0;
		player3arma=0;
		player4arma=0;
		armaanterior=0;
		armaanterior2=0;
		armaanterior3=0;
		armaanterior4=0;
		contador=0;
		for(int i=0;i<contadorbolassuper;i++) {
			if(nuevo8[i]!=null){
				nuevo8[i].visible=false;
			}
		}
		for(int i=0;i<contadorromboextra;i++) {
			if(nuevo12[i]!=null){
				nuevo12[i].visible=false;
			}
		}
		contadorbolassuper=0;
		contadorromboextra=0;
		contadorrombogrande=0;
		contadorrombomediano=0;
		contadorrombo=0;
		cbolassuper=0;
		cromboextra=0;
		crombogrande=0;
		crombomediano=0;
		crombo=0;
		muerteplayer1=false;
		muerteplayer2=false;
		muerteplayer3=false;
		muerteplayer4=false;
		cuentaatras=0;
		cuentaatras2=0;
		cuentaatras3=0;
		cuentaatras4=0;
		cuentaatras5=0;
		portal3=null;
	}

	/**
	 * Reads the level file. Every value follows a label line that is skipped. Order: brick count,
	 * then tipo, x and y per brick; ladder count, then x, y, width and height per ladder; ball
	 * count, then eight values per ball; rhomb count, then six values per rhomb; finally total. A
	 * missing file prints a message and keeps the previous arrays.
	 */
	public void recogefases(int fase){
		try{
			File fichero = new File("images/fase" + fase + ".txt");
			// Mode "r" only reads, so a read-only folder serves too. Every expected line must hold a
			// plain integer, since a null or text line throws NumberFormatException, which the
			// IOException catch does not cover.
			RandomAccessFile leer = new RandomAccessFile(fichero, "r");
			leer.readLine();
			numerorecuadros=Integer.parseInt(leer.readLine());
			ladrillos = new ladrillo[numerorecuadros];
			for(int i=0;i<numerorecuadros;i++){
				leer.readLine();
				int numero1=Integer.parseInt(leer.readLine());
				int numero2=Integer.parseInt(leer.readLine());
				int numero3=Integer.parseInt(leer.readLine());
				// The brick stamps itself into collision slot 11 as it is built, so inicializa
				// must already have reloaded that slot.
				ladrillos[i]=new ladrillo(numero1,numero2,numero3);
			}
			leer.readLine();
			numeroescaleras=Integer.parseInt(leer.readLine());
			escalera = new escaleras[numeroescaleras];
			for(int i=0;i<numeroescaleras;i++){
				leer.readLine();
				int numero1=Integer.parseInt(leer.readLine());
				int numero2=Integer.parseInt(leer.readLine());
				int numero3=Integer.parseInt(leer.readLine());
				int numero4=Integer.parseInt(leer.readLine());
				escalera[i]=new escaleras(numero1,numero2,numero3,numero4);
			}
			leer.readLine();
			int contadorbola=Integer.parseInt(leer.readLine());
			for(int i=0;i<contadorbola;i++){
				leer.readLine();
				int numero1=Integer.parseInt(leer.readLine());
				int numero2=Integer.parseInt(leer.readLine());
				int numero3=Integer.parseInt(leer.readLine());
				int numero4=Integer.parseInt(leer.readLine());
				int numero5=Integer.parseInt(leer.readLine());
				int numero6=Integer.parseInt(leer.readLine());
				int numero7=Integer.parseInt(leer.readLine());
				int numero8=Integer.parseInt(leer.readLine());
				// Balls fill nuevo8 from index 0; contadorbola is not stored in contadorbolassuper
				// here.
				nuevo8[i]=new bolassuper(numero1,numero2,numero3,numero4,numero5,numero6,numero7,numero8);
			}
			leer.readLine();
			int contadorrombo=Integer.parseInt(leer.readLine());
			for(int i=0;i<contadorrombo;i++){
				leer.readLine();
				int numero1=Integer.parseInt(leer.readLine());
				int numero2=Integer.parseInt(leer.readLine());
				int numero3=Integer.parseInt(leer.readLine());
				int numero4=Integer.parseInt(leer.readLine());
				int numero5=Integer.parseInt(leer.readLine());
				int numero6=Integer.parseInt(leer.readLine());
				nuevo12[i]=new romboextra(numero1,numero2,numero3,numero4,numero5,numero6);
			}
			leer.readLine();
			// The level's own goal replaces the default 5 set by inicializa.
			total=Integer.parseInt(leer.readLine());
			leer.close();
		} catch (IOException e) {
			System.out.println("recogefases  "+e.getMessage());
		}
	}

}
