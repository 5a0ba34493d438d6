/*
 * Animates one goat that walks across the screen, is hit at a fixed position, plays a jump, impact
 * and death sequence, then walks on and parks itself. gdraw is both the per-frame update and the
 * renderer: it acts only while stflag is 1, advances state on every second call, and draws the
 * pose chosen by wflag. Once the goat leaves the visible range, gdraw clears stflag and restores
 * the start position. dflag sets the direction; the constructor and initiate set the same start
 * values, and initiate also clears the animation state.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;

class goat {
	public goat(int dflag)

	{
		this.dflag=dflag;

		jinc=16;stflag=0;
		speed=1;whflag=1;
	level=1;

	   if(this.dflag==1)
	   {
	   // Left-to-right goats start 48 pixels left of x 0; right-to-left goats start at gx 0, which
	   // gdraw draws at x 129.
	   gx=-48;
	   }
	   else
	   if(this.dflag==0)
	   {
	   gx=0;}
	}


	//////////////////////////////////
	public void initiate(int dflag)
	{

	counter = 0;
	mode =0;wflag=0;
	K =0;

	this.dflag=dflag;

		jinc=16;stflag=0;
		speed=1;whflag=1;
	level=1;
   if(this.dflag==1)
   {
   gx=-48;
   }
   else
   if(this.dflag==0)
   {
   gx=0;}
	}




//////////////////////////////////
int counter=0,mode=0,wflag=0,gx,dflag;//dflag= 0 from right to left  & 1 from left to right
int K=0;
/**
 * stflag is 1 while active, and this class never sets it to 1 itself; whflag picks the wh or bl
 * images and whether a kill adds to wcount or bcount.
 */
int stflag,jinc,speed,whflag,level;




	public void gdraw(Graphics g)
	{
DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		// Walk step is 4+speed: 4 up to level 2, 6 above.
		level=GoodNight.level;
		if(level<=2)
		speed=0;
		else
		if(level>2)
		speed=2;

if(stflag==1)
	{


		// gx only grows, so right-to-left mirrors it as 129 - gx.
		if (dflag==0) {K = 129 - gx ;jinc=16;} // direction : rightleft
		else

			if (dflag==1) {K = gx;jinc=23;} // direction : leftright


// The hit needs exact equality; right-to-left reaches 57 after 72 = 18×4 or 12×6 of gx,
// left-to-right reaches 36 after 84 = 21×4 or 14×6.
if(K == 57 && dflag==0) // for rightleft
					{
						mode = 1;
					}
					else
					 if(dflag==1 && K == 36) // for leftright
							 {
								 mode = 1;
							 }


							counter++;
							// State changes only on even counts, so each pose stays for two calls.
							if((counter%2) == 0)
							{
							if(mode == 0) // legg stroke
							{
							if(wflag==0)
							wflag=1;
							else
										 if(wflag==1)
										 wflag=0;
										 gx=gx+4+speed;
							}
else if(mode==1)// dying
{

// Each dying step moves one pose along (2 jump, 3 impact, 4 die, 5 reinit) and adds jinc to gx.
if(wflag<2) //jump
wflag=2;
else
 if(wflag==2)
 wflag=3;//impact
 else
  if(wflag==3)
  {wflag=4;//die
	if(level<=2)
	{
	// The kill is scored once, on the 3-to-4 step.
	GoodNight.NOGOAT++;
	}



	if(level>2)
	{if(whflag==1)
	GoodNight.wcount++;
	else
	GoodNight.bcount++;
	}



}
  else
   if(wflag==4)
   wflag=5;//reinit
   gx=gx+jinc;
}
							}
						//////////// drawing part///////////////////



							if(dflag==0)
							{K = 129 - gx ; // goatmoving right left
							}
							else
							if(dflag==1)
							{K = gx ; // goatmoving left right
							}

						if(dflag==0) // goat moving right to left
						{

							if(whflag==0)
							{


							// Jump and impact poses are drawn 7 and 14 pixels above the walking y
							// of 85.
							if(wflag==0)
							g.drawImage(GoodNight.bl1, K, 85, g.LEFT|g.TOP  );
											else
											 if(wflag==1)
											 g.drawImage(GoodNight.bl2, K, 85, g.LEFT|g.TOP  );
											 else
											  if(wflag==2)
											  g.drawImage(GoodNight.bl3, K, 78, g.LEFT|g.TOP  );
						   else
												if(wflag==3)
											   g.drawImage(GoodNight.bl4, K, 71, g.LEFT|g.TOP  );
		else
												 if(wflag==4)
												 g.drawImage(GoodNight.bl5, K, 78, g.LEFT|g.TOP  );
			else
												  if(wflag==5)
												  {g.drawImage(GoodNight.bl2, K, 85, g.LEFT|g.TOP  );
													// Reinit returns to walking 6 pixels further on; for
													// example, from gx 72, four steps of 16 plus 6 give
													// 142, so K is -13.
													mode=0;wflag=1;gx=gx+6;}
									}
									else
									{








								if(wflag==0)
								g.drawImage(GoodNight.wh1, K, 85, g.LEFT|g.TOP  );
											else
											 if(wflag==1)
											 g.drawImage(GoodNight.wh2, K, 85,g.LEFT|g.TOP  );
											 else
											  if(wflag==2)
											  g.drawImage(GoodNight.wh3, K, 78, g.LEFT|g.TOP  );
						   else
												if(wflag==3)
											   g.drawImage(GoodNight.wh4, K, 71, g.LEFT|g.TOP  );
		else
												 if(wflag==4)
												 g.drawImage(GoodNight.wh5, K, 78, g.LEFT|g.TOP  );
			else
												  if(wflag==5)
												 {g.drawImage(GoodNight.wh2, K, 85, g.LEFT|g.TOP  );
													mode=0;wflag=1;gx=gx+6;}
									}
																			}


						else
						if(dflag==1) // goat moving left to right
						{

							if(whflag==0)
							{

				// The same images are drawn mirrored through DirectGraphics, 10 pixels lower.
				if(wflag==0)
				dg.drawImage(GoodNight.bl1, K,95,g.LEFT|g.TOP,DirectGraphics.FLIP_HORIZONTAL);
				else
				 if(wflag==1)
				 dg.drawImage(GoodNight.bl2, K,95,g.LEFT|g.TOP,DirectGraphics.FLIP_HORIZONTAL);
				 else
				  if(wflag==2)
				  dg.drawImage(GoodNight.bl3, K,88,g.LEFT|g.TOP,DirectGraphics.FLIP_HORIZONTAL);
				  else
				   if(wflag==3)
				   dg.drawImage(GoodNight.bl4, K,81,g.LEFT|g.TOP,DirectGraphics.FLIP_HORIZONTAL);
				   else
					if(wflag==4)
				    dg.drawImage(GoodNight.bl5, K,88,g.LEFT|g.TOP,DirectGraphics.FLIP_HORIZONTAL);
				   else
					if(wflag==5)
					{
					 dg.drawImage(GoodNight.bl2, K,95,g.LEFT|g.TOP,DirectGraphics.FLIP_HORIZONTAL);
					mode=0;wflag=1;gx=gx+6;
					}
	  }

	else
	{
					 	if(wflag==0)
						dg.drawImage(GoodNight.wh1, K,95,g.LEFT|g.TOP,DirectGraphics.FLIP_HORIZONTAL);
						else
						 if(wflag==1)
						 dg.drawImage(GoodNight.wh2, K,95,g.LEFT|g.TOP,DirectGraphics.FLIP_HORIZONTAL);
						 else
						  if(wflag==2)
						  dg.drawImage(GoodNight.wh3, K,88,g.LEFT|g.TOP,DirectGraphics.FLIP_HORIZONTAL);
						  else
						   if(wflag==3)
						   dg.drawImage(GoodNight.wh4, K,81,g.LEFT|g.TOP,DirectGraphics.FLIP_HORIZONTAL);
						   else
							if(wflag==4)
							dg.drawImage(GoodNight.wh5, K,88,g.LEFT|g.TOP,DirectGraphics.FLIP_HORIZONTAL);
						   else
							if(wflag==5)
							{
							 dg.drawImage(GoodNight.wh2, K,95,g.LEFT|g.TOP,DirectGraphics.FLIP_HORIZONTAL);
							mode=0;wflag=1;gx=gx+6;
							}

	}
					}
					// Outside -50..129 the goat is retired and its start values are restored, but
					// wflag is kept.
					if((K < -50) || (K > 129))
					{
						stflag = 0;
						counter = 0;
						mode = 0;	gx=0;K=0;
						if(dflag==1)
						{
						   gx=-48;
						}
						whflag=1;
					}
					}
}// end function
}// end class
