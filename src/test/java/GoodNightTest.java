/*
 * Tests the GoodNight MIDlet by booting it headless in MicroEmulator before each test and driving
 * it as the phone would, with key presses, direct paints of its canvases into a 128x128 offscreen
 * image, and waits on its fields. phone() runs each action on the emulator's event thread, and
 * key() and waitFor() build on it, so test steps never race the emulator's own paints. The helpers
 * chain in a fixed order: toMenu paints the title until it is ready, openPlayScreen fires the
 * first menu item, playLevel paints until the count entry opens, and type or confirm then enter
 * the count. boot resets GoodNight's statics and swaps in counting tunes, so each test starts from
 * the same state.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.FullCanvas;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Boots the MIDlet in MicroEmulator, headless, for every test, and drives it as the phone does:
 * key presses on its canvases, its own timer, and paints into an offscreen image.
 */
public class GoodNightTest
{
    /** Counts how often the game starts a tune. */
    static class Tune extends Sound
    {
        /**
         * Counts calls to play(int); stop is inherited and is not counted.
         */
        int plays;

        Tune()
        {
            // The Sound stub ignores its data, so a one-byte tune is enough.
            super(new byte[] {0}, Sound.FORMAT_TONE);
        }

        public void play(int loop)
        {
            plays++;
        }
    }

    GoodNight m;
    /**
     * Three separate counters let a test tell the intro, game-over and level-passed tunes apart
     * once boot assigns them.
     */
    Tune intro = new Tune(), over = new Tune(), passed = new Tune();
    Image screen;
    Graphics g;
    /**
     * Read from the intro canvas, because key codes come from the device's game-action mapping
     * rather than a fixed constant.
     */
    int fire;

    @Before
    public void boot() throws Exception
    {
        // A phone starts each run in a fresh VM, where these statics hold their first values.
        GoodNight.level = 1;
        GoodNight.NOGOAT = 0;
        GoodNight.wcount = 0;
        GoodNight.bcount = 0;
        // Loading the MIDlet through the system class loader makes it the same GoodNight class as
        // the test's, so the cast below works and the static resets above reach the running game.
        Headless.main(new String[] {"--resizableDevice", "128", "128", "--appclassloader", "system", "GoodNight"});
        m = (GoodNight) MIDletBridge.getCurrentMIDlet();
        // The tunes are swapped before the title shows, so later counts cover only what the game
        // plays from here on.
        m.intro2 = intro;
        m.over = over;
        m.sheep1 = passed;
        // The test waits for the intro canvas to show before asking it for key codes.
        waitFor(() -> m.intro.isShown());
        screen = Image.createImage(128, 128);
        g = screen.getGraphics();
        fire = m.intro.getKeyCode(Canvas.FIRE);
    }

    void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // Polls every 5 ms and fails with "timed out" after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    /** Runs on the phone's event thread, between the emulator's own paints and key events. */
    void phone(Runnable action) throws InterruptedException
    {
        CountDownLatch done = new CountDownLatch(1);
        // The lambda cannot assign a local variable, so a one-element array carries the throwable
        // out and the latch signals completion.
        Throwable[] failure = new Throwable[1];
        m.display.callSerially(() -> {
            try
            {
                action.run();
            }
            catch (Throwable t)
            {
                failure[0] = t;
            }
            done.countDown();
        });
        assertTrue("the phone is stuck", done.await(60, TimeUnit.SECONDS));
        // Assertion failures are rethrown unchanged, so JUnit reports them as failures; any other
        // throwable is wrapped.
        if (failure[0] instanceof AssertionError)
            throw (AssertionError) failure[0];
        if (failure[0] != null)
            throw new RuntimeException(failure[0]);
    }

    /** Presses a key on the screen that is showing. */
    void key(int keyCode) throws InterruptedException
    {
        // The press goes to whichever displayable is current, as a real key would, and the empty
        // phone call then waits until the event thread reaches it.
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
        phone(() -> {});
    }

    void menuKey(int gameAction, int times) throws InterruptedException
    {
        for (int i = 0; i < times; i++)
            key(m.intro.getKeyCode(gameAction));
    }

    void menuFire(int nextState) throws InterruptedException
    {
        key(fire);
        waitFor(() -> m.state == nextState);
    }

    void toMenu() throws InterruptedException
    {
        phone(() -> {
            // The title is painted directly until j reaches 5, with a limit of 30 paints; FIRE
            // then has to move state to 2.
            for (int i = 0; m.j != 5; i++)
            {
                assertTrue("no title", i < 30);
                m.intro.paint(g);
            }
        });
        menuFire(2);
    }

    /** FIRE on the first menu item, then waits for the play screen. */
    void openPlayScreen() throws InterruptedException
    {
        menuFire(10);
        waitFor(() -> m.obj.isShown());
    }

    void startGame() throws InterruptedException
    {
        toMenu();
        openPlayScreen();
    }

    /** Paints until the count entry opens; returns how many white and black sheep started. */
    int[] playLevel() throws InterruptedException
    {
        int[] started = new int[2];
        // Holds each sheep's stflag from the previous paint, so a sheep is counted once per change
        // from 0 to 1, however many paints it stays at 1.
        boolean[] running = new boolean[10];
        phone(() -> {
            // The loop paints until plgame leaves 1, and 5000 paints without that fails the test.
            for (int n = 0; m.plgame == 1; n++)
            {
                assertTrue("the level never ends", n < 5000);
                m.obj.paint(g);
                for (int i = 0; i < 10; i++)
                {
                    // Slots 0-4 are grl and slots 5-9 are glr.
                    goat sheep = i < 5 ? m.grl[i] : m.glr[i - 5];
                    if (sheep.stflag == 1 && !running[i])
                        started[sheep.whflag]++;
                    running[i] = sheep.stflag == 1;
                }
            }
        });
        // The counts are reordered so index 0 holds whflag 1; for example, started {2, 7} returns
        // {7, 2}, which the tests compare with wcount and bcount.
        return new int[] {started[1], started[0]};
    }

    void type(int count) throws InterruptedException
    {
        phone(() -> {
            // Tens digit first, then units: 14 presses KEY_NUM1 and then KEY_NUM4. Digit key codes
            // are consecutive, so only 0-99 map to digit keys.
            m.obj.keyPressed(Canvas.KEY_NUM0 + count / 10);
            m.obj.keyPressed(Canvas.KEY_NUM0 + count % 10);
            m.obj.paint(g);
        });
    }

    void confirm(int count) throws InterruptedException
    {
        type(count);
        phone(() -> {
            // POUND submits the typed count.
            m.obj.keyPressed(Canvas.KEY_POUND);
            m.obj.paint(g);
        });
    }

    boolean red(int top)
    {
        int[] row = new int[128 * 12];
        // Reads a 12-row strip, 128 pixels wide, starting at row top.
        screen.getRGB(row, 0, 128, 0, top, 128, 12);
        for (int rgb : row)
            if ((rgb & 0xffffff) == 0xf30a14)
                return true;
        return false;
    }

    @Test
    public void startShowsLoadingBarThenTitleAndIntroTune() throws Exception
    {
        phone(() -> {
            assertEquals(0, m.state);
            int last = 0;
            while (m.state == 0)
            {
                // Records count before each paint, so last holds the value seen on the final
                // loading paint before state leaves 0.
                last = m.count;
                m.intro.paint(g);
            }
            assertEquals(20, last);
            int[] bar = new int[1];
            // Reads the pixel at (116, 120) to check the loading bar's colour.
            screen.getRGB(bar, 0, 1, 116, 120, 1, 1);
            assertEquals(0, bar[0] & 0xffffff);
            m.intro.paint(g);
            assertEquals(5, m.j);
        });
        assertEquals(1, intro.plays);
    }

    @Test
    public void fireOnTitleOpensMenuWithFirstItemRed() throws Exception
    {
        toMenu();
        phone(() -> m.intro.paint(g));
        // The first item highlights rows 35-46 and leaves the next strip unhighlighted.
        assertTrue(red(35));
        assertFalse(red(47));
        assertEquals(30, m.selecty);
    }

    @Test
    public void menuSelectionWrapsBothWays() throws Exception
    {
        toMenu();
        // UP from item 1 wraps to item 6. Items are 12 px apart from 30, so item 6 sits at 30 +
        // 5*12 = 90 and item 2 at 42.
        menuKey(Canvas.UP, 1);
        assertEquals(6, m.no);
        assertEquals(90, m.selecty);
        menuKey(Canvas.DOWN, 1);
        assertEquals(1, m.no);
        assertEquals(30, m.selecty);
        menuKey(Canvas.DOWN, 1);
        assertEquals(2, m.no);
        assertEquals(42, m.selecty);
        phone(() -> m.intro.paint(g));
        assertTrue(red(47));
        assertFalse(red(35));
    }

    void openAndReturn(int item, int screenState) throws Exception
    {
        toMenu();
        // item - 1 DOWN presses from item 1 reach the given item; FIRE opens its screen, and a
        // second FIRE after one paint returns to state 2.
        menuKey(Canvas.DOWN, item - 1);
        menuFire(screenState);
        phone(() -> m.intro.paint(g));
        menuFire(2);
    }

    @Test
    public void game2playShowsDescriptionAndReturns() throws Exception
    {
        openAndReturn(2, 3);
    }

    @Test
    public void how2playShowsInstructionsAndReturns() throws Exception
    {
        openAndReturn(3, 4);
    }

    @Test
    public void aboutShowsTextAndReturns() throws Exception
    {
        openAndReturn(5, 5);
    }

    @Test
    public void soundOffStartsNoTune() throws Exception
    {
        toMenu();
        // Item 4 toggles sound to 1, and three UP presses return to item 1. Level 1 is passed and
        // level 2 failed, so both the passed and game-over paths run without a tune.
        menuKey(Canvas.DOWN, 3);
        key(fire);
        waitFor(() -> m.sound == 1);
        menuKey(Canvas.UP, 3);
        openPlayScreen();
        playLevel();
        confirm(GoodNight.NOGOAT);
        assertEquals(2, GoodNight.level);
        playLevel();
        confirm(GoodNight.NOGOAT + 1);
        waitFor(() -> m.gameover != null);
        assertEquals(0, passed.plays + over.plays);
    }

    @Test
    public void exitEndsTheMidlet() throws Exception
    {
        toMenu();
        menuKey(Canvas.UP, 1);
        key(fire);
        // Exit succeeds once the emulator's current MIDlet is no longer m.
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != m);
    }

    @Test
    public void levelOneCountsEveryJumpOnce() throws Exception
    {
        startGame();
        assertEquals(1, m.lshflag);
        int[] started = playLevel();
        assertEquals(9, started[0]);
        assertEquals(9, GoodNight.NOGOAT);
        assertEquals(0, m.lshflag);
    }

    @Test
    public void countEntryTakesTwoDigitsAndSoftKeyClears() throws Exception
    {
        startGame();
        playLevel();
        // SOFTKEY2 clears the entry to a single fresh digit. After 12, typing 70 is ignored
        // because only two digits are taken. While the game is paused by hiding, SOFTKEY2 clears
        // checkPause instead and keeps cnt at 2.
        type(14);
        assertEquals(14, m.uNOGOAT);
        phone(() -> {
            m.obj.keyPressed(FullCanvas.KEY_SOFTKEY2);
            assertEquals(0, m.cnt);
            m.obj.keyPressed(Canvas.KEY_NUM3);
            m.obj.paint(g);
            assertEquals(3, m.uNOGOAT);
            m.obj.keyPressed(FullCanvas.KEY_SOFTKEY2);
        });
        type(12);
        type(70);
        assertEquals(12, m.uNOGOAT);
        assertEquals(0, m.plgame);
        hidePlayScreen();
        phone(() -> {
            m.display.setCurrent(m.obj);
            m.obj.keyPressed(FullCanvas.KEY_SOFTKEY2);
            assertFalse(m.checkPause);
            assertEquals(2, m.cnt);
        });
    }

    @Test
    public void rightCountStartsLongerNextLevelWithTune() throws Exception
    {
        startGame();
        playLevel();
        // An exact count moves to level 2, resets NOGOAT, sets leveltime to at least 300 and plays
        // the passed tune once.
        confirm(GoodNight.NOGOAT);
        assertEquals(2, GoodNight.level);
        assertEquals(1, m.plgame);
        assertEquals(0, GoodNight.NOGOAT);
        assertTrue(m.leveltime >= 300);
        assertEquals(1, passed.plays);
    }

    @Test
    public void levelEightPassedCountingWhiteAndBlackApartWrapsToOne() throws Exception
    {
        // Level 8 counts white and black separately, 28 sheep in all. POUND after the white count
        // moves to the black entry (iwflag and checkflag 0), and passing level 8 returns to level
        // 1.
        GoodNight.level = 8;
        startGame();
        int[] started = playLevel();
        assertEquals(started[0], GoodNight.wcount);
        assertEquals(started[1], GoodNight.bcount);
        assertEquals(28, GoodNight.wcount + GoodNight.bcount);
        type(GoodNight.wcount);
        key(Canvas.KEY_POUND);
        assertEquals(0, m.iwflag);
        assertEquals(0, m.checkflag);
        confirm(GoodNight.bcount);
        assertEquals(1, GoodNight.level);
    }

    @Test
    public void wrongBlackCountFromLevelThreeFails() throws Exception
    {
        GoodNight.level = 3;
        startGame();
        playLevel();
        // The white count is right but the black count is one too many, which sets overflag and
        // keeps level 3.
        type(GoodNight.wcount);
        key(Canvas.KEY_POUND);
        confirm(GoodNight.bcount + 1);
        assertEquals(1, m.overflag);
        assertEquals(3, GoodNight.level);
    }

    @Test
    public void wrongCountShowsFailureThenPlayAgainStartsAtLevelOne() throws Exception
    {
        GoodNight.level = 2;
        startGame();
        // Level 2 starts 18 sheep. Entering 17 shows game over, and SOFTKEY1 returns to the menu
        // with gameend 1, so the next play restarts at level 1 with a fresh clock.
        assertEquals(18, playLevel()[0]);
        assertEquals(18, GoodNight.NOGOAT);
        confirm(GoodNight.NOGOAT - 1);
        waitFor(() -> m.gameover != null && m.gameover.isShown());
        assertTrue(over.plays > 0);
        key(FullCanvas.KEY_SOFTKEY1);
        waitFor(() -> m.intro.isShown());
        assertEquals(2, m.state);
        assertEquals(1, m.gameend);
        assertEquals(0, m.game);
        openPlayScreen();
        assertEquals(1, GoodNight.level);
        assertEquals(0, m.overflag);
        assertTrue(m.time < 100);
    }

    @Test
    public void softKeyPausesAndHiddenPlayScreenPausesItself() throws Exception
    {
        startGame();
        phone(() -> {
            // SOFTKEY2 pauses, so a paint leaves time unchanged; a second press resumes, and one
            // paint adds one.
            m.obj.keyPressed(FullCanvas.KEY_SOFTKEY2);
            int time = m.time;
            m.obj.paint(g);
            assertEquals(time, m.time);
            m.obj.keyPressed(FullCanvas.KEY_SOFTKEY2);
            m.obj.paint(g);
            assertEquals(time + 1, m.time);
        });
        hidePlayScreen();
    }

    /** Covers the play screen, as an incoming call does, until the game pauses itself. */
    void hidePlayScreen() throws InterruptedException
    {
        // The test waits until gamePaint is 2, then shows a blank canvas over the game and waits
        // for checkPause.
        waitFor(() -> m.gamePaint == 2);
        phone(() -> m.display.setCurrent(new Canvas()
        {
            protected void paint(Graphics g)
            {
            }
        }));
        waitFor(() -> m.checkPause);
    }

    @Test
    public void leftSoftKeyLeavesAndContinueResumesLevel() throws Exception
    {
        startGame();
        phone(() -> {
            // Leaving after time 100 sets game to 1, so the first menu item continues the level
            // with its clock and sheep objects kept. A pauseApp/startApp cycle keeps state 10 and
            // the same grl[0] object.
            while (m.time < 100)
                m.obj.paint(g);
            m.obj.keyPressed(FullCanvas.KEY_SOFTKEY1);
        });
        assertEquals(2, m.state);
        waitFor(() -> m.intro.isShown());
        assertEquals(1, m.game);
        openPlayScreen();
        assertTrue(m.time >= 100);
        assertFalse(m.checkPause);
        goat first = m.grl[0];
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        assertEquals(10, m.state);
        assertTrue(m.time >= 100);
        assertTrue(first == m.grl[0]);
    }

    @Test
    public void gameOverStoresBestScoreOncePerRun() throws Exception
    {
        try
        {
            // The store is deleted so the best score starts at 0; a missing store throws, and that
            // exception is ignored.
            RecordStore.deleteRecordStore(GoodNight.DBNAME);
        }
        catch (Exception none)
        {
        }
        assertEquals(0, m.HighScoreDisplayDB());
        startGame();
        playLevel();
        // Level 1 scores 9 and a count of 0 fails level 2. The first game-over paint stores 9, and
        // raising score to 50 before a second paint leaves the stored value at 9.
        confirm(GoodNight.NOGOAT);
        playLevel();
        confirm(0);
        waitFor(() -> m.gameover != null);
        phone(() -> m.gameover.paint(g));
        assertEquals(9, m.HighScoreDisplayDB());
        m.score = 50;
        phone(() -> m.gameover.paint(g));
        assertEquals(9, m.HighScoreDisplayDB());
    }

    @Test
    public void hexToBytesReadsPairsInEitherCase()
    {
        // Each pair of hex digits becomes one byte in either case ("1F" is 31 and "ff" is -1), and
        // "0a1" yields only 10, dropping the unpaired final digit.
        assertArrayEquals(new byte[] {31, -1}, GoodNight.hexToBytes("1Fff"));
        assertArrayEquals(new byte[] {10}, GoodNight.hexToBytes("0a1"));
    }
}
