/*
 * Runs a sheep-counting game for a phone: it loads images and tone sounds, shows a loading bar, an
 * animated intro, a menu and info screens, then levels in which sheep cross a fence and the player
 * types how many went past. The Intro canvas draws every non-play screen and picks one with the
 * shared field state, while GameCanvas runs play and Gameover shows failure. One TimerTask fires
 * every 80 ms and routes each tick to GameCanvas.scroll when state is 10, or to Intro.scroll1
 * otherwise, and both end in repaints that drive the animation. Key handlers mostly just set
 * shared fields such as fire, no and the digit arrays, and the next timer-driven paint or scroll
 * acts on them. All game state lives in fields of the MIDlet that the nested classes reach through
 * their outer reference.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

//Importing API classes

public class GoodNight extends MIDlet
{
    Display display;//display object
    /**
     * The two canvases are built once in the constructor; a new Gameover replaces the old one on
     * each failure.
     */
    Intro intro;
    GameCanvas obj;
    Gameover gameover;

    FieldMover mover = new FieldMover(this);
    Timer timer = new Timer();

    /**
     * Frames painted on the game canvas since it was last selected, capped at 2; scroll only
     * treats a hidden canvas as paused once this reaches 2, so the gap before the canvas first
     * appears does not count.
     */
    public int gamePaint;
    /**
     * While true, GameCanvas.paint draws only the PAUSED banner and runs no game logic.
     */
    public boolean checkPause;
    /**
     * Flips on every input-screen frame so the text cursor is drawn on alternate frames and
     * blinks.
     */
    public boolean vis;

    /**
     * Scratch buffer shared by every loadSound call; a tone file is read only up to its 200 bytes.
     */
    byte []soundBuffer = new byte[200];

    /**
     * Field initializers run in declaration order, so soundBuffer already exists here; each Sound
     * gets its own copied array, so reusing the buffer is harmless. A field is null if its
     * resource could not be read, and every play and killsound call sits inside a try that catches
     * Exception.
     */
    Sound intro2 = loadSound(this,"/intro.ott",soundBuffer);
    Sound over = loadSound(this,"/over.ott",soundBuffer);
    Sound sheep1 = loadSound(this,"/sheep1.ott",soundBuffer);
    Sound sheep2 = loadSound(this,"/sheep2.ott",soundBuffer);

    
    public Image bullet,imgmenu,loading,m2w,imggameover;
    public Image imgintro,imgbg,sun,titlemenu,titleintro;
    
    /**
     * state picks the screen: 0 loading, 1 intro, 2 main menu, 3 game info, 4 how-to, 5 the screen
     * drawn by the no==5 item, 6 exit, 10 play, 15 set by Gameover. no is the highlighted menu
     * item from 1 to 6, selecty is the y of its bullet, and j becomes 5 while the intro is
     * showing.
     */
    int state,count,j,selectx,selecty,selectno,up,down,right,left;
    /**
     * fire is 1 from a key press until scroll1 consumes it. sound 0 means sound on. w and h come
     * from GameCanvas. game is 1 once play has started, gameend is 1 after a failure, and score is
     * the running total.
     */
    int fire,sound = 0,w,h,introcnt,game,no,xy,gameend,score;
    /**
     * Record store name; record id 1 holds the high score as a single byte.
     */
    static final String DBNAME = "Test";
    
    //public variables
    public boolean highscorecheck = true;
     public boolean highscoretext = false;
     

    /*
     * All the different Images used.
     */
    public static Image intrsh1,intrsh2,fence;
    public static Image bl1,bl2,bl3,bl4,bl5;
    public static Image wh1,wh2,wh3,wh4,wh5;
    //used to call the methods of goat class
    goat [] grl = new goat[5];
    /**
     * Second stream, set up with initiate(1); it spawns and is drawn only from level 2 on.
     */
    goat [] glr = new goat[5];

    //Used to initialize various variables
    public int intcnt=0, counter1=0, wflag=1,gx=0, mode =0, time = 0;
    /**
     * Spawn intervals in frames for the two streams.
     */
    public int tglr=0,tgrl=0;
    /**
     * Current level, 1 to 8; after level 8 it wraps back to 1.
     */
    public static int level = 1;
    /**
     * Frame count after which spawning stops; each passed level adds a random 0 to 59.
     */
    public int plgame=1,gstart=1,leveltime = 300;
    /**
     * Counts the player's answers are compared to: the total for levels 1 and 2, and white and
     * black counts from level 3.
     */
    public static int NOGOAT=0,wcount=0,bcount=0;
    public Random r = new Random();
    /**
     * The player's typed answers. checkflag 1 means an answer was submitted and the next paint
     * compares it, overflag 1 makes the next paint call End, and ltime times the level banner.
     */
    public int uNOGOAT=0,uwcount=0,ubcount=0,checkflag=0,overflag=0,ltime = 0;
    /**
     * lshflag shows the "level" banner for 60 frames; tflag 1 makes paint advance one level.
     */
    public int lshflag = 1,tflag=0,plflag=1,inputtime=0;
    static int aa = 12;
    /**
     * cnt and cnt1 count digits typed into the first and second field; xx is the cursor's x
     * position.
     */
    int inp,op,cnt,xx,cnt1;
    /**
     * 1 while the first field (total or white) is being edited, 0 while the black field is.
     */
    int iwflag=1;
    /**
     * Typed digits sit at index 1 and 2, because the key handler increments the count before
     * storing; index 0 is not read.
     */
    public int[] in  = new int[5];
    public int[] in1 = new int[5];

    /**
     * GameCanvas's constructor reads the canvas size into w and h, so building it here makes both
     * ready before any screen paints.
     */
    public GoodNight()
    {
        intro = new Intro(this);
        obj = new GameCanvas(this);
        display = Display.getDisplay(this);
    }

    /**
     * Stops all four tones, so starting one after this never overlaps another.
     */
    public void killsound()
    {
    	intro2.stop();
    	over.stop();
    	sheep1.stop();
    	sheep2.stop();
    }

    /**
     * Full reset after a failure: level back to 1, answer fields cleared, and every goat slot
     * reinitialized. Goats must already exist, so this needs startApp to have run.
     */
    public void PlayAgain()//used when play again is selected from menu
    {
    	time = 0;
    	plgame = 1;
    	level = 1;
    	NOGOAT=0;
    	gstart=1;
    	wcount = 0;
    	bcount = 0;
    	overflag = 0;
    	checkflag = 0;
    	ltime = 0;
    	lshflag = 1;
    	cnt = 0;
    	cnt1 = 0;
    	iwflag = 1;
    	for(int i =0; i<=4; i++)
    	{
    		grl[i].initiate(0);
    		glr[i].initiate(1);
    	}
    }
    /**
     * Restarts the level's run like PlayAgain but keeps level, the typed digits and iwflag; the
     * caller raises the level afterwards.
     */
    public void PlayAgain2()//used when play again when user jumps from one level to next
    {
    	time = 0;
    	plgame = 1;
    	NOGOAT=0;
    	gstart=1;
    	wcount = 0;
    	bcount = 0;
    	overflag = 0;
    	checkflag = 0;
    	ltime = 0;
    	lshflag = 1;
    	for(int i =0; i<=4; i++)
    	{
    		grl[i].initiate(0);
    		glr[i].initiate(1);
    	}
    }

    /**
     * The Gameover constructor sets the shared flags and plays the failure tone; setCurrent hides
     * the game canvas.
     */
    public void End()//used when mission failed
    {
    	gameover = new Gameover(this);
    	display.setCurrent(gameover);
    }

    /**
     * Turns each pair of hex digits into one byte after upper-casing, and an odd trailing
     * character is ignored because z counts whole pairs. The casts wrap, which still gives the
     * right bits: for "FF", mSN = (byte)240 = -16 and lSN = 15, and -16 + 15 = -1 is 0xFF.
     * Characters outside 0-9 and A-F are not rejected.
     */
    public static byte[] hexToBytes(String strHex)
	{
    	String r = strHex.toUpperCase();
    	byte data[] = new byte[r.length()/2];

    	for(int x=0, y=0, z=(r.length()/2); z > 0; z--)
    	{
    		byte lSN=0, mSN=0;
    		if(r.charAt(y) >= '0' && r.charAt(y) <= '9')
    			mSN = (byte)((r.charAt(y)-'0')*16);
    		else
    			mSN = (byte)(((r.charAt(y)-'A')+10)*16);
    		y++;
    		if(r.charAt(y) >= '0' && r.charAt(y) <= '9')
    			lSN = (byte)((r.charAt(y)-'0'));
    		else
    			lSN = (byte)(((r.charAt(y)-'A')+10));
    		y++;
    		data[x++] = (byte)(lSN+mSN);
    	}
    	return data;
	}

    /**
     * Reads the resource with a single read call into bufInput, copies exactly the bytes read into
     * a new array, and wraps them as a tone. Any exception, including a missing resource or a read
     * that returns -1 (new byte[-1] throws), ends in a null return.
     */
    public static Sound loadSound(MIDlet m,String name, byte []bufInput)
	{
		Sound sound = null;

		try {
				DataInputStream dis = new DataInputStream(m.getClass().getResourceAsStream(name));
				int x = dis.read(bufInput);
				byte[] data = new byte[x];
				System.arraycopy(bufInput, 0, data, 0, data.length);
				sound = new Sound(data, Sound.FORMAT_TONE);
				dis.close();
	       	} catch (Exception e) {
	       		e.printStackTrace();
	   		}
			return sound;
		}

  /**
   * Stores count as the only record. The store is deleted and recreated because record ids are not
   * reused after deletion, so this keeps the score at id 1 where HighScoreDisplayDB looks. Store
   * errors are swallowed, and the method returns true whenever it returns normally.
   */
  public boolean HighScore(int count)
  {

      RecordStore rs = null;
      byte[] recData = null;

      try
      {
               rs = RecordStore.openRecordStore(DBNAME,true);
               try
               {
                   recData = rs.getRecord(1);
               }
               catch (InvalidRecordIDException iridex)
               {
                        // An empty store reads as a score of 0.
                        recData = new byte[1];
                        recData[0] = 0;
               }
               rs.closeRecordStore();
               rs = null;
               RecordStore.deleteRecordStore(DBNAME);
                rs = RecordStore.openRecordStore(DBNAME,true);
                recData = new byte[1];
                // The cast keeps only the low 8 bits, so scores above 127 are saved as negative
                // bytes.
                recData[0] = (byte) count;
                rs.addRecord(recData, 0, recData.length);
                rs.closeRecordStore();
       }
       catch(RecordStoreException rse)
       {
       }

       return true;
  }

  /**
   * Returns the byte in record 1 as a signed value, or 0 when the store is empty or fails; opening
   * with true creates the store if it is absent.
   */
  public byte HighScoreDisplayDB()
  {
      RecordStore rs = null;
      byte[] recData = null;
      try
      {
               rs = RecordStore.openRecordStore(DBNAME,true);
               try
               {
                   recData = rs.getRecord(1);
               }
               catch (InvalidRecordIDException iridex)
               {
                        recData = new byte[1];
                        recData[0] = 0;
                        rs.closeRecordStore();
                        rs = null;
                        return recData[0];
               }
               rs.closeRecordStore();
               rs = null;
               return recData[0];
      }
      catch (RecordStoreException rse)
      {
      }
    return 0;
  }

/**
 * Loads every image in one try, so a failure leaves that image and all later ones null. It then
 * creates the ten goat slots, puts the menu fields in their starting state, starts the 80 ms tick
 * and shows the intro canvas.
 */
public void startApp()
{
        // startApp runs again when the platform resumes the MIDlet; the game and its timer are
        // already set up then.
        if(grl[0] != null)
        	return;
        //Loading the images using try catch block
        try
        {
            imgbg = Image.createImage("/bg.png");
            imggameover = Image.createImage("/gameover.png");
            m2w = Image.createImage("/m2w.png");
            titlemenu = Image.createImage("/titlemenu.png");
            titleintro = Image.createImage("/titleintro.png");
            loading = Image.createImage("/loading.png");
            sun = Image.createImage("/formenu.png");
            bullet = Image.createImage("/bullet.png");
        	intrsh1 = Image.createImage("/introsheep1.png");
        	intrsh2 = Image.createImage("/introsheep2.png");
        	fence = Image.createImage("/fence.png");

			bl1 = Image.createImage("/bl1.png");
			bl2 = Image.createImage("/bl2.png");
			bl3 = Image.createImage("/bl3.png");
			bl4 = Image.createImage("/bl4.png");
			bl5 = Image.createImage("/bl5.png");
			wh1 = Image.createImage("/wh1.png");
			wh2 = Image.createImage("/wh2.png");
			wh3 = Image.createImage("/wh3.png");
			wh4 = Image.createImage("/wh4.png");
			wh5 = Image.createImage("/wh5.png");
        }
        catch(Exception ex)
        {
        }
        // Goats have to exist before the timer starts, because paint and PlayAgain index both
        // arrays on every frame.
        for(int i=0;i<=4;i++)
        {
        	grl[i]= new goat(0);
        	glr[i]= new goat(1);
        }
        state = 0;
        count = 0;
        up = 0;
        down = 0;
        fire = 0;
        sound = 0;
        selectx = 0;
        // Bullet starts beside the first item, with item rows 12 px apart from y 35; UP and DOWN
        // move selecty by the same 12.
        selecty = 30;
        selectno = 1;
        no = 1;
        FieldMover mover = new FieldMover(this);//menu movement
        Timer timer = new Timer();
        // Each tick causes at most one repaint, so the loading bar's 21 frames take about 1.7 s at
        // 80 ms.
        timer.schedule(mover, 0, 80);
        display.setCurrent(intro);//initial display class
}

public void pauseApp()
{}
public void destroyApp(boolean unconditional)
{}

/**
 * Canvas for loading, intro, menu, info screens and exit; paint draws the screen chosen by state,
 * keyPressed moves the selection or sets fire, and scroll1 turns a pending fire into a state
 * change on the next tick.
 */
public static class Intro extends FullCanvas
{
    private final GoodNight outer;

    public Intro(GoodNight midlet)
    {
        outer = midlet;
    }

    public void paint(Graphics g)
    {
        //paint
    	DirectGraphics dg = DirectUtils.getDirectGraphics(g);
    	// Frame counter for the loading bar: at count 21 the bar is 21*5 = 105 px wide, the same
    	// as its outline, and the intro begins.
    	outer.count = outer.count+1;
    	if(outer.state==0)
        {
    		g.setColor(255,0,0);
    		g.fillRect(0, 0,outer.w,outer.h);
    		g.setColor(0,0,0);
    		g.drawImage(outer.loading, 0, 0,20);
            g.fillRect(12, 118,outer.count*5,5);
            g.setColor(255,180,0);
            g.drawRect(12,118,105,5);
            // Leaving the loading screen resets count and j and starts the intro tune only when
            // sound is on.
            if(outer.count>20)
            {
        	    //load sound
        	    outer.state = 1;
        	    outer.count = 0;
        	    outer.j = 0;
        	    try{
        	    if(outer.sound == 0)
        	    {
        	    	outer.killsound();
        	    	outer.intro2.play(1);
        	    }
        	    }catch(Exception ex){}
            }//if(count>20)
        }//if(state==0)
    	else if(outer.state == 1)
        {
    		outer.introcnt = outer.introcnt + 1;
    		g.drawImage(outer.imgbg, 0,0,20);
    		g.drawImage(fence, 25,90,20);
    		g.drawImage(outer.titleintro, 40,0,20);
    		// intcnt grows by one on frames where introcnt % 3 == 1 until it reaches 9, so sheep
    		// keep being added for a while and then the row stays full.
    		if(outer.intcnt<=8)
    		{
        		if(outer.introcnt%3 == 1)
        		{
        			outer.intcnt = outer.intcnt+1;
        		}
    		}
        	int i;
    		// Sheep i is drawn (intcnt - i) * 30 px in from each side; with intcnt 2 the left row
    		// sits at x 20, -10 and -40, so the newest starts off screen.
    		for(i=0;i<=outer.intcnt;i++)
    		{
        		g.drawImage(intrsh2, -40+(outer.intcnt-i)*30,60,20);
        		g.drawImage(intrsh2, 150-(outer.intcnt-i)*30,60,20);
    		}
    		g.drawImage(intrsh1, 20,40,20);
			g.setColor(0,0,0);
			g.fillRect(39,162,105,8);
            g.setColor(255,255,255);
    		// The arrow is skipped when introcnt % 5 == 0, so it blinks; introcnt wraps after 10.
    		if(outer.introcnt%5 != 0)
    			dg.fillTriangle(10,125,5,115,15,115,0xff000000|0xffff0000);
    		if(outer.introcnt>10)
    			outer.introcnt = 0;
    		// j == 5 tells scroll1 that the intro is on screen, so the next fire opens the menu.
    		outer.j = 5;
        }//else if(state== 1)
    	else if(outer.state==2)
        {
        	//main menu
        	outer.xy =0;//used for the scroll
            g.drawImage(outer.imgbg, 0,0,20);
            g.drawImage(fence, 25,90,20);

            g.setColor(47,199,255);
            g.fillRect(0,0,128,128);

            g.drawImage(outer.titlemenu, 15,0,20);
            g.drawImage(outer.sun, 105,20,20);
            g.drawImage(outer.m2w, 5,outer.h-10,20);
            g.drawImage(outer.bullet, 6,outer.selecty,20);

            g.setColor(0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL));

            // After a failure gameend is 1 and Gameover has set game to 0, so the first item reads
            // "Play Again"; otherwise it reads Continue once play has started, or Start before.
            if (outer.gameend == 1)
            {
				if(outer.game == 1)
				{
				    if(outer.no == 1)
						g.setColor(0xf30a14);
				    else
						g.setColor(0xffcc00);
					g.drawString("Continue2play", 30, 35, Graphics.LEFT | Graphics.TOP);
				}
				else
				{
					if(outer.no == 1)
						g.setColor(0xf30a14);
				    else
						g.setColor(0);
					g.drawString("Play Again", 30, 35, Graphics.LEFT | Graphics.TOP);
				}
			}//endif gameend = 1

			if (outer.gameend != 1)
			{
				if(outer.game == 1)
				{
				    if(outer.no == 1)
						g.setColor(0xf30a14);
				    else
						g.setColor(0);
					g.drawString("Continue2play", 30, 35, Graphics.LEFT | Graphics.TOP);
				}
				else
				{
					if(outer.no == 1)
						g.setColor(0xf30a14);
				    else
						g.setColor(0);
					g.drawString("Start2play", 30, 35, Graphics.LEFT | Graphics.TOP);
				}
			}//endif gameend != 1
			// Each item is red when no equals its position, 1 to 6, and black otherwise.
			if(outer.no== 2)
			{
			    g.setColor(0xf30a14);
			    g.drawString("Game2play", 30, 47, Graphics.LEFT | Graphics.TOP);
			}
			else
				{
					g.setColor(0);
				    g.drawString("Game2play", 30, 47, Graphics.LEFT | Graphics.TOP);
			 	}
			if(outer.no== 3)
			{
            	g.setColor(0xf30a14);
			    g.drawString("How2play", 30, 59, Graphics.LEFT | Graphics.TOP);
			 }
			else
			{
			 	g.setColor(0);
			    g.drawString("How2play", 30, 59, Graphics.LEFT | Graphics.TOP);
			}

			// The label shows the current setting: sound 0 means on.
			if(outer.no== 4)
			{
			    g.setColor(0xf30a14);
			    if(outer.sound == 0)
			    g.drawString("Sound(on)", 30, 71, Graphics.LEFT | Graphics.TOP);
			    else
			    g.drawString("Sound(off)", 30, 71, Graphics.LEFT | Graphics.TOP);
			}
			else
			{
				g.setColor(0);
			    if(outer.sound == 0)
		    	g.drawString("Sound(on)", 30, 71, Graphics.LEFT | Graphics.TOP);
			    else
		    	g.drawString("Sound(off)", 30, 71, Graphics.LEFT | Graphics.TOP);
			}
			if(outer.no== 5)
			{
			    g.setColor(0xf30a14);
			    g.drawString("About", 30, 83, Graphics.LEFT | Graphics.TOP);
			}
			else
			{
				g.setColor(0);
				g.drawString("About", 30, 83, Graphics.LEFT | Graphics.TOP);
			}

			if(outer.no== 6)
			{
			    g.setColor(0xf30a14);
			    g.drawString("Exit", 30, 95, Graphics.LEFT | Graphics.TOP);
			}
			else
			{
				g.setColor(0);
				g.drawString("Exit", 30, 95, Graphics.LEFT | Graphics.TOP);
			}

        }//state 2
        else if(outer.state==3)
            {
            	//game menu
            	g.drawImage(outer.m2w, 5,outer.h-10,20);
            	g.setColor(47,199,255);
            	g.fillRect(0, 0,128,128);
            	g.drawImage(outer.sun, 105,20,20);
            	g.drawImage(outer.titlemenu, 15,0,20);
	            g.setColor(0);
    	        g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL));
        	    // xy is always 0 here, because state 2 sets it to 0, UP clamps it at 0 and DOWN
        	    // wraps it back to 0, so the text is always drawn.
        	    if(outer.xy == 0)
        	    {
	    	g.drawString("Game2play ", getWidth()/2, 35, Graphics.HCENTER | Graphics.TOP);
	            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_SMALL));
	            	g.drawString("A game that's meant", 5, 50, Graphics.LEFT | Graphics.TOP);
        	    	g.drawString("to put you to sleep.", 5, 60, Graphics.LEFT | Graphics.TOP);
	            	g.drawString("Simply count how many", 5, 70, Graphics.LEFT | Graphics.TOP);
        	    	g.drawString("sheep jump over the", 5, 80, Graphics.LEFT | Graphics.TOP);
	            	g.drawString("fence in each level.", 5, 90, Graphics.LEFT | Graphics.TOP);
        	    }
            }//state 3

            else if(outer.state==4)
            {
            	//how2play screen
            	g.drawImage(outer.m2w, 5,outer.h-10,20);
            	g.setColor(47,199,255);
            	g.fillRect(0, 0,128,128);
            	g.drawImage(outer.sun, 105,20,20);
            	g.drawImage(outer.titlemenu, 15,0,20);
	            g.setColor(0);
    	        g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL));
	    		g.drawString("How2play", getWidth()/2, 35, Graphics.HCENTER | Graphics.TOP);
	            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_SMALL));
	            g.drawString("Enter the number of", 5, 50, Graphics.LEFT | Graphics.TOP);
            	g.drawString("sheep that have jumped", 5, 60, Graphics.LEFT | Graphics.TOP);
	            g.drawString("over the fence in the", 5, 70, Graphics.LEFT | Graphics.TOP);
            	g.drawString("box at the end of each", 5, 80, Graphics.LEFT | Graphics.TOP);
            	g.drawString("level.", 5, 90, Graphics.LEFT | Graphics.TOP);
            }//state 4
            else if(outer.state==5)
            {
            	//about screen
            	g.setColor(0,0,0);
            	g.fillRect(0, 0,outer.w,outer.h);
            	g.setColor(47,199,255);
            	g.fillRect(0, 0,128,128);
            	g.drawImage(outer.sun, 105,20,20);
            	g.drawImage(outer.titlemenu, 15,0,20);
	            g.setColor(0);
    	        g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL));
	            g.drawString("About", outer.w/2, 35, Graphics.HCENTER | Graphics.TOP);
	            g.drawString("Copyright \u00a9 Examplesoft ", 3 
	            		, 47, Graphics.LEFT | Graphics.TOP);
	            g.drawString("Ltd. For any enquiries, ", 3, 57, Graphics.LEFT | Graphics.TOP);
	            g.drawString("send an email to ", 3, 67, Graphics.LEFT | Graphics.TOP);
	            g.drawString("support@examplesoft.example", 3, 77, Graphics.LEFT | Graphics.TOP);
            	g.drawString("Visit us at", 3, 87, Graphics.LEFT | Graphics.TOP);
            	g.drawString("www.examplesoft.example.", 3, 97, Graphics.LEFT | Graphics.TOP);
            }//state5
            else if(outer.state==6)
            {
            	//exit
            	outer.destroyApp(false);
            	outer.notifyDestroyed();
            }//state 6

            else if(outer.state==10)
            {
            	// Zeroing gamePaint stops scroll from treating the not-yet-shown game canvas as
            	// paused.
            	outer.gamePaint = 0;
            	// Entering play after a failure needs the full reset first; clearing gameend makes
            	// the menu read Start or Continue again.
            	if(outer.gameend == 1)
            	{
            		outer.PlayAgain();
            		outer.gameend = 0;
            	}
        		outer.display.setCurrent(outer.obj);
        		outer.intro2.stop();
        	}
    }//paint

    /**
     * Runs on every timer tick while state is not 10, and at most one branch acts per tick because
     * they form one else-if chain. The first branch catches fire on the intro screen through j ==
     * 5 and sets j back to 0, so it cannot match later. UP and DOWN on screens 3 to 6 never change
     * no, so fire there matches the branch that returns to the menu. Each branch clears fire
     * except the no == 7 one, and repaint at the end keeps the screens animating.
     */
    public void scroll1()//scroll method for main menu
    {
        if(outer.fire == 1 && outer.j==5)
        {
            outer.state = 2;
            outer.j = 0;
    		outer.fire=0;
        }//end if
        else if(outer.fire == 1 && outer.state == 2 && outer.no == 1)
        {
    		outer.state = 10;
    		outer.fire=0;
        }//end else
        else if(outer.fire == 1 && outer.state == 2 && outer.no == 2)
        {
    		outer.state = 3;
    	    outer.fire=0;
        }//end else if
        else if(outer.fire == 1 && outer.state == 3 && outer.no == 2)
        {
    		outer.state = 2;
    		outer.fire=0;
        }
        else if(outer.fire == 1 && outer.state == 2 && outer.no == 3)
        {
    		outer.state = 4;
			outer.fire=0;
        }
        else if(outer.fire == 1 && outer.state == 4 && outer.no == 3)
        {
    		outer.state = 2;
	    	outer.fire=0;
        }
        else if(outer.fire == 1 && outer.state == 2 && outer.no == 4 && outer.sound == 0)
        {
    		outer.sound = 1;
			outer.fire=0;
        }
        else if(outer.fire == 1 && outer.state == 2 && outer.no == 4 && outer.sound == 1)
        {
    		outer.sound = 0;
			outer.fire=0;
        }
        else if(outer.fire == 1 && outer.state == 2 && outer.no == 5)
        {
    		outer.state = 5;
			outer.fire=0;
        }
        else if(outer.fire == 1 && outer.state == 5 && outer.no == 5)
        {
    		outer.state = 2;
		 	outer.fire=0;
        }
        else if(outer.fire == 1 && outer.state == 2 && outer.no == 6)
		{
    		outer.state = 6;
			outer.fire=0;
		}
        else if(outer.fire == 1 && outer.state == 6 && outer.no == 6)
		{
   			outer.state = 2;
	 		outer.fire=0;
		}
        else if(outer.fire == 1 && outer.state == 2 && outer.no == 7)
        {
			outer.state = 7;
        }
        repaint();
    }//scroll 1

    //key pressed method
    public void keyPressed(int keyCode)
    {
        // UP and DOWN move the menu highlight and bullet together, wrapping between items 1 and 6.
        // Fire and the left soft key only set fire; the next scroll1 tick acts on it.
        switch (getGameAction(keyCode))
        {
        	    case UP:
            	if(outer.state == 2)
            	{
	            	if(outer.selectno>1)
    		        {
	            		outer.selectno = outer.selectno - 1;
	            		outer.selecty= outer.selecty-12;
        		    }
	            	if(outer.selectno <= 1)
    		        {
        		    	outer.selectno = 1;
            		}
            		outer.no = outer.no-1;
		            if(outer.no <1)
    		        {
        		    outer.fire=0;
        		    // 90 = 30 + 5 * 12 puts the bullet beside the sixth item when the highlight
        		    // wraps from the top.
        		    outer.selecty= 90;
            		outer.selectno = 6;
            	    outer.no = 6;
	            	}
            	}
            	if(outer.state == 3)
        		{
		            outer.xy=outer.xy-1;
	    	        if(outer.xy<=0)
		            outer.xy=0;
        		}
           	break;
            case DOWN:
        	if(outer.state == 2)
            		{
			        if(outer.selectno<=5)
			        {
            			outer.selectno = outer.selectno + 1;
			            outer.selecty=outer.selecty+12;
	    		    }
	    		    outer.no = outer.no+1;
    		        if(outer.no >6)
	            	{
    	        		outer.fire=0;
	            	    // Wrapping past the last item puts the bullet back at its start, y 30,
	            	    // beside item 1.
	            	    outer.selecty=30;
    	            	outer.selectno = 1;
        	            outer.no = 1;
            		}
            	}
            	if(outer.state == 3)
        		{
		            outer.xy=outer.xy+1;
	    	        if(outer.xy>=1)
		            outer.xy=0;
        		}
                break;
            case FIRE:
            	
            	if(outer.fire == 0)
            	{
            		outer.fire=1;
            	}
                break;
            default:
            if(keyCode == KEY_SOFTKEY1)
            {
            	if(outer.fire == 0)
            	{
            		outer.fire=1;
            	}//if fire ==0
            }//if keycode=-6
            break;
        }//switch
    }//key pressed

}//intro

/**
 * The only timer task; each tick goes to the game canvas while state is 10 and to the menu canvas
 * otherwise, so changing state switches which logic runs.
 */
static class FieldMover extends TimerTask
    	{
        private final GoodNight outer;
       	FieldMover(GoodNight midlet)
        {
 	        outer = midlet;
        }

        public void run()
        {
    		if(outer.state==10)
    		{
	    		outer.obj.scroll();
        	}
        	else
        	{
	    		outer.intro.scroll1();
        	}
        }
   		}

/**
 * Play canvas: each repaint runs one frame of game logic (spawning, drawing, level end and answer
 * checking), and keyPressed handles pause, return to menu and digit entry.
 */
public static class GameCanvas extends FullCanvas
{
    private final GoodNight outer;

    public GameCanvas(GoodNight midlet)
    {
        outer = midlet;
        // This canvas is built once per run, and Gameover.paint clears highscorecheck, so a high
        // score is saved at most once per run.
        outer.highscorecheck = true;
		outer.highscoretext = false;
        // Every screen in the file uses these sizes, including the menu.
        outer.w = this.getWidth();
        outer.h = this.getHeight();
        // The cursor starts 10 px left of centre, inside the 30 px box, and each digit moves it 8
        // px right.
        outer.xx = (outer.w/2) - 10;
    }

    public void paint(Graphics g)
    {
    	if(!outer.checkPause)
    	{
			outer.game = 1;
			DirectUtils.getDirectGraphics(g);
			g.drawImage(outer.imgbg, 0, 0,20);
			// Advancing through tflag keeps the level's digits but resets the run; level 9 wraps
			// to 1.
			if(outer.tflag == 1)
    		{
    		    outer.PlayAgain2();
    		    outer.level = outer.level + 1;//level jump
    		    outer.tflag = 0;
    		    if(outer.level == 9)
    		    	outer.level=1;
    		}//if tflag == 1
    		
    		if(outer.plgame == 0)
    		{
    		    g.drawImage(fence, 25,90,20);
    		}
			
    		// End switches the display to Gameover, but the rest of this frame is still painted.
    		if(outer.overflag == 1)//Mission failed
    		{
    			outer.End();
    		}//if overflag == 1
    		outer.time++;
        	// At time == leveltime spawning stops; with leveltime 300 and 80 ms ticks that is
        	// about 24 s.
        	if(outer.time == outer.leveltime)
        		{
        			outer.gstart=0;
        			System.out.println("plgame "+outer.plgame);
        		}//if time == leveltime
        	for(int i=0;i<=4;i++)
        	{
        	 	if(outer.grl[i].stflag == 0 && outer.glr[i].stflag == 0)
        	 	{
        	 		outer.plflag = 0;
        	 	}
        	}//for
        	// The level ends only after spawning has stopped, check() finds no active sheep and no
        	// answer is pending; plgame 0 then shows the answer screen.
        	if(outer.time>outer.leveltime && check() == 1 && outer.checkflag == 0)//level complete
        	{
        		outer.plgame=0;
        	}//if
        	if(outer.lshflag == 1)
        	{
        		outer.ltime++;
    	    	g.setColor(0,0,0);
        		if(outer.ltime == 60)
        		{
        			outer.lshflag = 0;
        			outer.ltime = 0;
        		}//if inner
        		g.drawString("level : "+outer.level, outer.w/2, 20, Graphics.HCENTER | Graphics.TOP);
        	}//if lshflag=1
        	if(outer.plgame == 1)
        	{
        		if(outer.checkflag == 0)
        		{
        			// Levels 1 to 3 spawn a sheep every 30 frames and later levels every 20; for
        			// example, at level 4 and time 40, 40 % 20 == 0 spawns one.
        			if(outer.level<=3)
        			{
        				outer.tgrl = 30;
        				outer.tglr = 30;
            		}//if
        			else if(outer.level>3)
        			{
        				outer.tgrl = 20;
        				outer.tglr = 20;
            		}//if
        			if(outer.time%outer.tgrl == 0 && outer.gstart == 1)
		        	{

		        			// nextgoat loops until it finds a slot whose stflag is not 1, so at
		        			// least one slot must be idle when it is called.
		        			int i = nextgoat(0);
		        			outer.grl[i].stflag = 1;
		        			// From level 3, b ends up roughly uniform in 0 to 9 after taking the
		        			// remainder's absolute value, so b > 5 clears whflag for about 4
		        			// spawns in 10.
		        			if(outer.level >2)
		        			{
		        				int b = outer.r.nextInt();
		        				b = b%10;
			               		if(b<0)
        		   		        	b = -b;
	        		      		if(b>5)
		    	        			outer.grl[i].whflag = 0;
		        			}
        			}//if time
	            	if(outer.level>1)
        	    	{
	            		if(outer.time%outer.tglr == 0 && outer.gstart == 1)
	        		    
    	            	{
	            			int i = nextgoatlr(0);
	    	        		outer.glr[i].stflag = 1;
		        			if(outer.level >2)
		        			{
		        				int b = outer.r.nextInt();
		        				b = b%10;
			               		if(b<0)
        		   		        	b = -b;
	        		      		if(b>5)
		    	        			outer.glr[i].whflag = 0;
		        			}
        	        	}//if time%tglr
    	        	}//if level>1
	     	    	// Drawing the first stream, then the fence, then the second stream puts
	     	    	// second-stream sheep in front of the fence.
	     	    	for(int i=0;i<=4;i++)
					{
    					outer.grl[i].gdraw(g);
					}//for grl
	        	    g.drawImage(fence, 25,90,20);
    	        	if(outer.level>1)
	        	    {
			            for(int i=0;i<=4;i++)
				        {
							outer.glr[i].gdraw(g);
        			    }//for glr
	        	   	}
	        	}//if outer.checkflag == 0
           	    else if(outer.checkflag == 1)
           	    {
        	    	// For levels 1 and 2 a correct total adds it to score, starts the next level
        	    	// with leveltime longer by a random 0 to 59, plays sheep1 and resets every
        	    	// slot. A wrong total sets overflag, and the next frame calls End.
        	    	if(outer.level <=2)
        	    	{
        	    		if(outer.uNOGOAT == outer.NOGOAT)
        	    		{
        	    		outer.score = outer.score + outer.uNOGOAT;
        					outer.time = 0;
		    	    		outer.plgame = 1;
			    			outer.level = outer.level + 1;//level increased
			    			outer.NOGOAT = 0;
				    		outer.gstart=1;
				    		outer.wcount = 0;
					    	outer.bcount = 0;
		        			int i = outer.r.nextInt();
		        			i=i%60;
			               	if(i<0)
        		   		        i = -i;
        					outer.leveltime = outer.leveltime+i;//levelduration increased
		    	    		outer.checkflag = 0;
		        			outer.ltime = 0;
	        				outer.lshflag = 1;
	        				try{
	        				if(outer.sound == 0)
	        				{
	        					outer.killsound();
	        					outer.sheep1.play(1);
	        				}
							}catch(Exception ex){}
	        				for(i=0;i<=4;i++)
					    	{
	    						outer.grl[i].initiate(0);
	    						outer.glr[i].initiate(1);
					        }//for grl & glr

        	    		}//if uNOGOAT == NOGOAT
        	    		else
				        {
			    	    	outer.overflag=1;
    				    }//else
        	    	}//if level <=2
    	    		else if(outer.level>2)
	        	    {
        	    		// From level 3 both the white and the black count must match; the score
        	    		// gains their sum.
        	    		if(outer.uwcount == outer.wcount && outer.ubcount == outer.bcount)
        	    		{
        	    		outer.score = outer.score + outer.uwcount + outer.ubcount;
	        				outer.time = 0;
	        	    		outer.plgame = 1;
	        				outer.level = outer.level + 1;
	        				outer.NOGOAT = 0;
		    		    	outer.gstart=1;
		    		    	outer.wcount = 0;
		    			   	outer.bcount = 0;
	        				int i = outer.r.nextInt();
				        	i=i%60;
			               	if(i<0)
        		   		     	i = -i;
        					outer.leveltime = outer.leveltime+i;
		    	    		outer.checkflag = 0;
		        			outer.ltime = 0;
	        				outer.lshflag = 1;
	        				try{
	        				if(outer.sound == 0)
	        				{
	        					outer.killsound();
	        					outer.sheep1.play(1);
	        				}
							}catch(Exception ex){}
	        				for(i=0;i<=4;i++)
					    	{
	    						outer.grl[i].initiate(0);
	    						outer.glr[i].initiate(1);
					        }//for i
						// Level wraps to 1 after 8, while leveltime keeps its growth.
						if(outer.level == 9)
    		    	    	outer.level=1;
        	    		}//if uwcount == wcount && ubcount == bcount
        	    		else
        	    		{
        	    			outer.overflag=1;
        	    		}//else for level>2
        	    	}//level>2
	        	}//endif checkflag == 1

			}//if(plgame = 1)
			else if(outer.plgame == 0)
			{
				takeinput(g);
			}//if(plgame = 0)
			// gamePaint stops at 2; scroll only needs to know whether it has reached 2.
			outer.gamePaint++;
				if(outer.gamePaint >= 2)
					outer.gamePaint = 2;
      	}//if
        else if(outer.checkPause)
        {
        	g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        	g.setColor(0,0,0);
        	g.fillRect(0, (outer.h/2)-10,outer.w,20);
        	g.setColor(255,255,255);
	        g.drawString("PAUSED", outer.w/2, (outer.h/2)-8, Graphics.HCENTER | Graphics.TOP);
        }
    }//paint

    /**
     * Draws the answer screen and rebuilds the typed numbers from the digit arrays each frame:
     * typing 1 then 4 leaves in[1]=1, in[2]=4 and cnt=2, giving 14. With one digit the value is
     * in[1]. The cursor blinks only while fewer than two digits are in.
     */
    public void takeinput(Graphics g)
    {
    	DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		g.drawImage(outer.imgbg, 0, 0,20);
    	g.drawImage(fence, 25,90,20);

    	dg.setARGBColor(0x80ff0000);
    	g.fillRect(0,0,outer.w,outer.h);
        g.setColor(255,255,255);
    	g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL));

        if(outer.level <= 2)
        {
        	g.drawString("Enter no. of sheep:", outer.w/2, 25, Graphics.HCENTER | Graphics.TOP);
        	g.drawRect((outer.w/2)-15,40,30,15);
	        if (outer.cnt == 2)
	        {
	        	outer.uNOGOAT = outer.in[1]*10 + outer.in[2];
	        }//if cnt ==2
	        else if (outer.cnt == 1)
	        {
	        	outer.uNOGOAT = outer.in[1];
	        }//else if cnt==1
	        else if (outer.cnt == 0)
	        	outer.uNOGOAT = 0;
        	if(outer.cnt<=1)
        	{
        		if(outer.vis == true)
		        {
        			g.drawLine(outer.xx, 42, outer.xx, 50);
        			outer.vis = false;
    		    }//if vis == true
        		else if (outer.vis == false)
        		{
        			outer.vis = true;
        		}//else if
			}//ifcnt <=1
	        // Only two digits count; a higher count is pulled back to 2 on the next paint.
	        if(outer.cnt>2)
	        {
            	outer.cnt = 2;
	        }//ifcnt>2
	        if(outer.cnt != 0)
	        {
    		    g.drawString(outer.uNOGOAT+"", 55, 42, Graphics.LEFT | Graphics.TOP);
	        }//ifcnt!=0
		}//level<=2
		else if(outer.level>2)
		{
        	g.drawString("Enter no of white sheep:", outer.w/2, 25, Graphics.HCENTER | Graphics.TOP);
        	g.drawRect((outer.w/2)-15,40,30,15);
	        // From level 3 the first box holds white sheep while iwflag is 1; the black box's
	        // cursor and value appear only once # has moved input to it.
	        if(outer.iwflag ==1)
	        {
		        if (outer.cnt == 2)
		        {
		        	outer.uwcount = outer.in[1]*10 + outer.in[2];
		        }//if cnt ==2
		        else if (outer.cnt == 1)
		        {
		        	outer.uwcount = outer.in[1];
		        }//else if cnt==1
		        else if (outer.cnt == 0)
		        	outer.uwcount = 0;
	        	if(outer.cnt<=1)
	        	{
		        	if(outer.vis == true)
			        {
		        		g.drawLine(outer.xx, 42, outer.xx, 50);
	        			outer.vis = false;
			        }//if vis== true
		        	else if (outer.vis == false)
	    	    	{
				        outer.vis = true;
		            }//else if
		        }//if cnt <=1
		    }//(iwflag==1)
	        if(outer.cnt>2)
	        {
            	outer.cnt = 2;
	        }//if cnt>2
	        if(outer.cnt != 0)
	        {
    		    g.drawString(outer.uwcount+"", 55, 42, Graphics.LEFT | Graphics.TOP);
	        }//if cnt !=0
			g.drawString("Enter no of black sheep:", outer.w/2, 75, Graphics.HCENTER | Graphics.TOP);
        	g.drawRect((outer.w/2)-15,90,30,15);
	        if (outer.cnt1 == 2)
	        {
	        	outer.ubcount = outer.in1[1]*10 + outer.in1[2];
	        }//if cnt1 ==2
	        else if (outer.cnt1 == 1)
	        {
	        	outer.ubcount = outer.in1[1];
	        }//else if cnt1==1
	        else if (outer.cnt1 == 0)
	        	outer.ubcount = 0;
	        if(outer.iwflag ==0)
	        {
		    	if(outer.cnt1<=1)
	        	{
		        	if(outer.vis == true)
		    	    {
	        			g.drawLine(outer.xx, 92, outer.xx , 100);
	        			outer.vis = false;
	    	    	}//vis=true
	        		else if (outer.vis == false)
			        {
		        		outer.vis = true;
    		    	}//elseif
		        }//cnt1<=1
	        	if(outer.cnt1>2)
		        {
            		outer.cnt1 = 2;
        		}//cnt1 >2
		        if(outer.cnt1 != 0)
		        {
    		    	g.drawString(outer.ubcount+"", 55, 92, Graphics.LEFT | Graphics.TOP);
        		}//cnt1!=0
        	}//iwflag==0
		}//level >2
        // This hint appears only from level 3, where # first moves to the black box and then
        // submits.
        if (outer.level > 2)
        	g.drawString("Press # to go down", 20, 60, Graphics.LEFT | Graphics.TOP);
        g.drawString("Press # to confirm", 20, 117, Graphics.LEFT | Graphics.TOP);
	}//takeinput

    /**
     * Circular search from slot i+1 for a slot with stflag other than 1, wrapping from 4 to 0, so
     * slot i is checked last. Example: i 0 with slots 1 and 2 busy returns 3.
     */
    public int nextgoat(int i)
    {
        int j=i;
        if(j==4)
        	j=-1;
        while(outer.grl[++j].stflag == 1)
        {
	        if(j==4)
	        	j=-1;
        }//while
        return j;
    }//nextgoat

    public int nextgoatlr(int i)
    {
        int j=i;
        if(j==4)
        	j=-1;
        while(outer.glr[++j].stflag == 1)
        {
        	if(j==4)
        		j=-1;
        }//while
        return j;
    }//nextgoatlr

    /**
     * Returns 1 when no slot in either stream has stflag 1, and 0 otherwise.
     */
    public int check()
    {
        int i=1;
        for(int j=0;j<=4;j++)
       	{
         	if(outer.grl[j].stflag == 1 || outer.glr[j].stflag == 1)
		      	i = 0;
	  	}//for
		return i;
    }//check


    //key pressed method
    public void keyPressed(int keyCode)
    {
        switch (getGameAction(keyCode))
        {
            case LEFT:
            break;
            case UP:
            break;
            case DOWN:
            break;
            case RIGHT:
            break;
            case FIRE:
            break;
        }//switch
        // The left soft key goes back to the menu, unless paused; state 2 lets the timer run the
        // menu, and game == 1 makes it offer Continue.
        if(keyCode == KEY_SOFTKEY1)
        {
        	if(outer.checkPause==false)
				{
					outer.gamePaint = 0;
					outer.state = 2;
					outer.display.setCurrent(outer.intro);
				}//if
        }//if keycode = -6
        if(keyCode == KEY_SOFTKEY2)
		{
			// During play the right soft key toggles pause. While typing, it clears the field
			// being edited, or ends a pause that hiding the canvas started.
			if(outer.plgame == 1 || outer.checkPause)
			outer.checkPause=!outer.checkPause;
			else if(outer.plgame == 0)
        	{
        		// Clears only the field being edited and puts the cursor back at its start.
        		outer.inp = 0;
        		if(outer.iwflag == 1)
        		{
        			outer.cnt = 0;
        			outer.xx = (outer.w/2) - 10;
   		     	}//if(outer.iwflag == 1)
        		if(outer.iwflag == 0)
        		{
        			outer.cnt1 = 0;
        			outer.xx = (outer.w/2) - 10;
       			}//if(outer.iwflag == 0)
        	}

		}//end if keyCode = -7
        if(outer.plgame == 0)
        {
	        // Levels 1 and 2 submit on one #. From level 3 the first # moves to the black box and
	        // the second submits. Submitting sets checkflag so the next paint compares the
	        // answers, and resets time and the digit counts for the next level.
	        if(keyCode == KEY_POUND && outer.plgame == 0)
    	    	{
            		if(outer.level <= 2)
                	{
                		outer.state = 10;
                		outer.gamePaint = 0;
			        outer.checkPause=false;
			        outer.plgame = 1;
			        outer.checkflag = 1;
                		outer.time = 0;
                		outer.cnt = 0;
                		outer.xx = (outer.w/2) - 10;
               		}//if level<=2
               		else if(outer.level > 2)
              		{
               	 		if(outer.iwflag == 1)
               	 		{
					        outer.iwflag=0;
               		 		outer.xx = (outer.w/2) - 10;
               	 		}//the end if
               	 		else if(outer.iwflag ==0)
               	 		{
	               	 		outer.state = 10;
    		           	 	outer.gamePaint = 0;
			           	 	outer.checkPause=false;
				         	outer.plgame = 1;
				         	outer.checkflag = 1;
                 	   		outer.time = 0;
                    		outer.cnt1 = 0;
                    		outer.cnt = 0;
                    		outer.xx = (outer.w/2) - 10;
                    		outer.iwflag = 1;
               	 		}//else if
		    		}//the end elseif
            	}//if pound
			// Each digit key raises the count before storing, so digits land at index 1 and 2, and
			// moves the cursor 8 px. Only one iwflag branch runs because iwflag is 0 or 1.
			if(keyCode == KEY_NUM0)
	    	    	{
          	        	if(outer.iwflag == 1)
	            	    	{
		                	outer.cnt = outer.cnt + 1;
		                	outer.xx = outer.xx + 8;
	        	        	outer.in[outer.cnt] = 0;
		            	}//iwflag==1
                		if(outer.iwflag ==0)
                		{
	         	       	    outer.cnt1 = outer.cnt1 + 1;
        	        		outer.xx = outer.xx + 8;
            	    		outer.in1[outer.cnt1] = 0;
	    		    	}//iwflag==0
        			}//Keynum0
            if(keyCode == KEY_NUM1)
	            {
    	            if(outer.iwflag == 1)
            	    {
	                	outer.cnt = outer.cnt + 1;
    	            	outer.xx = outer.xx + 8;
        	        	outer.in[outer.cnt] = 1;
            	    }//if iwflag==1
                	if(outer.iwflag == 0)
                	{
                 	   outer.cnt1 = outer.cnt1 + 1;
                   	   outer.xx = outer.xx + 8;
                   	   outer.in1[outer.cnt1] = 1;
	    		    }//if iwflag==0
	    		}//KEYNUM1
		    if(keyCode == KEY_NUM2)
	    		{
    	    	   	if(outer.iwflag == 1)
            	   	{
            			outer.cnt = outer.cnt + 1;
                    	outer.xx = outer.xx + 8;
                    	outer.in[outer.cnt] = 2;
                   	}//iwflag=1;
                	if(outer.iwflag == 0)
                	{
                    	outer.cnt1 = outer.cnt1 + 1;
                    	outer.xx = outer.xx + 8;
	                    outer.in1[outer.cnt1] = 2;
    	    		}//iwflag==0
        		}//KEYNUM2
	    	if(keyCode == KEY_NUM3)
		    	{
        	    	if(outer.iwflag == 1)
            		{
		                outer.cnt = outer.cnt + 1;
        		        outer.xx = outer.xx + 8;
    	            	outer.in[outer.cnt] = 3;
        	    	}//iwflag==1
            		if(outer.iwflag == 0)
            		{
                		outer.cnt1 = outer.cnt1 + 1;
	        	        outer.xx = outer.xx + 8;
	                	outer.in1[outer.cnt1] = 3;
	    			}//iwflag==0
    		    }//KEYNUM3
			if(keyCode == KEY_NUM4)
	    		{
    	        	if(outer.iwflag == 1)
        	    	{
		                outer.cnt = outer.cnt + 1;
        		        outer.xx = outer.xx + 8;
            	    	outer.in[outer.cnt] = 4;
	        	    }//if iwflag ==1
            		if(outer.iwflag == 0)
	            	{
    	            	outer.cnt1 = outer.cnt1 + 1;
    	                outer.xx = outer.xx + 8;
        	    		outer.in1[outer.cnt1] = 4;
	    			}//iwflag==0
    		    }//KEYNUM4
			if(keyCode == KEY_NUM5)
            	{
              		if(outer.iwflag == 1)
                	{
	                	outer.cnt = outer.cnt + 1;
    	            	outer.xx = outer.xx + 8;
    	            	outer.in[outer.cnt] = 5;
	            	}//iwflag==1
           			if(outer.iwflag == 0)
           			{
						outer.cnt1 = outer.cnt1 + 1;
                		outer.xx = outer.xx + 8;
        	        	outer.in1[outer.cnt1] = 5;
	    			}//iwflag==0
        		}//KEYNUM5
			if(keyCode == KEY_NUM6)
    	    	{
        	        if(outer.iwflag == 1)
            		{
		        	    outer.cnt = outer.cnt + 1;
                		outer.xx = outer.xx + 8;
	                	outer.in[outer.cnt] = 6;
    	        	}//iwflag==1
        	        if(outer.iwflag == 0)
            		{
                		outer.cnt1 = outer.cnt1 + 1;
                		outer.xx = outer.xx + 8;
	                	outer.in1[outer.cnt1] = 6;
	    			}//iwflag==0
    		    }//KEYNUM6
			if(keyCode == KEY_NUM7)
    	        {
    	            if(outer.iwflag == 1)
	                {
	                	outer.cnt = outer.cnt + 1;
	                	outer.xx = outer.xx + 8;
	                	outer.in[outer.cnt] = 7;
    	        	}//iwflag==1
        	        if(outer.iwflag == 0)
            		{
                		outer.cnt1 = outer.cnt1 + 1;
	                	outer.xx = outer.xx + 8;
        	        	outer.in1[outer.cnt1] = 7;
	    			}//iwflag==0
    		    }//KEYNUM7
			if(keyCode == KEY_NUM8)
    	        {
    	            if(outer.iwflag == 1)
        	        {
            	        outer.cnt = outer.cnt + 1;
                		outer.xx = outer.xx + 8;
                		outer.in[outer.cnt] = 8;
                	}//iwflag==1
            	    if(outer.iwflag == 0)
                	{
                		outer.cnt1 = outer.cnt1 + 1;
                		outer.xx = outer.xx + 8;
	                	outer.in1[outer.cnt1] = 8;
	    			}//iwflag==0
    		    }//KEYNUM8
			if(keyCode == KEY_NUM9)
    	        {
    	            if(outer.iwflag == 1)
        	        {
            	        outer.cnt = outer.cnt + 1;
                		outer.xx = outer.xx + 8;
                		outer.in[outer.cnt] = 9;
                	}//iwflag==1
    	            if(outer.iwflag == 0)
        	        {
                		outer.cnt1 = outer.cnt1 + 1;
                		outer.xx = outer.xx + 8;
	                	outer.in1[outer.cnt1] = 9;
	    			}//iwflag==0
    		    }//KEYNUM9
			}//if outer.plgame = 0
           }//keypressed

    public void keyReleased(int k)
    {
        switch (getGameAction(k))
        {
            case UP:
            if(!outer.checkPause)
            {
            }
            break;
            case LEFT:
            if(!outer.checkPause)
            {
            }
            break;
            case RIGHT:
            if(!outer.checkPause)
            {
            }
            break;
        }//switch
    }

    /**
     * Called on every tick during play: if the canvas is hidden after at least two frames, it
     * pauses instead of repainting, so the player comes back to the PAUSED banner.
     */
    public void scroll()
    {
        if(!outer.obj.isShown() && outer.gamePaint==2)
        {
        	outer.checkPause = true;
        }//if not shown
		else
		{
			repaint();
		}
    }
}//gamecanvas

/**
 * Failure screen; the constructor sets the shared end-of-game flags and picks a message, and fire
 * or the left soft key returns to the menu.
 */
public static class Gameover extends FullCanvas//Failure screen
    {
        int k;
	    private final GoodNight outer;

	    public Gameover(GoodNight midlet)
	    {
	        outer = midlet;
    	    // state 15 matches no branch in scroll1, so ticks only repaint the hidden intro until
    	    // a key sets state 2.
    	    outer.state = 15;
			outer.gamePaint = 0;
    	    outer.gameend = 1;
    	    outer.game = 0;
    	    // The absolute remainder gives k from 0 to 9; k < 4 picks the first message, about 4
    	    // times in 10.
    	    k = outer.r.nextInt();
            k=k%10;
            	if(k<0)
       		        k = -k;
        	try{
        	if(outer.sound == 0)
        	{
        		outer.killsound();
        		outer.over.play(1);
        	}
        	}catch(Exception ex){}
           }//constructor

        public void paint(Graphics g)
        {
        	// Reads the stored score once per paint until a higher score has been saved, after
        	// which highscorecheck stops further reads.
        	if(outer.highscorecheck && outer.score > outer.HighScoreDisplayDB())
			{
				outer.highscoretext = outer.HighScore(outer.score);
				outer.highscorecheck = false;
			}
            g.setColor(0,0,0);
            g.fillRect(0, 0,outer.w,outer.h);
            g.drawImage(outer.imgbg, 0, 0,20);
            g.drawImage(fence, 25,90,20);
            g.drawImage(outer.imggameover, 25,30,20);
            if(k<4)
            {
               // Each line is drawn in black and then in yellow 2 px up and left, giving a shadow.
               g.drawString("You are", outer.w/2,95, Graphics.HCENTER | Graphics.TOP);
               g.drawString("already sleeping", outer.w/2,110, Graphics.HCENTER | Graphics.TOP);
               g.setColor(255,246,0);
               g.drawString("You are", (outer.w/2)-2,93, Graphics.HCENTER | Graphics.TOP);
               g.drawString("already sleeping", (outer.w/2)-2,108, Graphics.HCENTER | Graphics.TOP);
            }
            else
            {
               g.drawString("You must be", outer.w/2,95, Graphics.HCENTER | Graphics.TOP);
               g.drawString("dreaming", outer.w/2,110, Graphics.HCENTER | Graphics.TOP);
               g.setColor(255,246,0);
               g.drawString("You must be", (outer.w/2)-2,93, Graphics.HCENTER | Graphics.TOP);
               g.drawString("dreaming", (outer.w/2)-2,108, Graphics.HCENTER | Graphics.TOP);
            }
        }//paint

        //key pressed method
        public void keyPressed(int keyCode)
        {
            switch (getGameAction(keyCode))
            {
                case FIRE:
                //back to menu
                outer.state = 2;
                outer.display.setCurrent(outer.intro);
                break;
                default:
                if(keyCode == KEY_SOFTKEY1)
                {
                   outer.state = 2;
                   outer.display.setCurrent(outer.intro);
                }
                break;
            }
        }
    }//gameover

}//MainClass!
