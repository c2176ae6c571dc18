/*
 * A money word-problem trainer built in one Swing window. The constructor creates every widget
 * once at absolute, screen-scaled positions, and later screens show, hide and reconfigure them by
 * moving them on or off screen. Pressing play picks one of five problem types, weighted by the
 * per-type tries and successes read from a history file, then draws coin and note values and
 * writes the problem text from a word table. The child answers with twenty number buttons. A
 * sketch mode checks typed numbers and operation symbols as they are entered, and a help mode
 * reveals a worked solution one step per arrow press on background threads; a shared wait flag
 * makes most button handlers ignore clicks while such threads run, and every submitted answer
 * updates the counters and rewrites the history file.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Formatter;
import java.util.Random;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

/**
 * Holds all game state in fields shared by the frame, its inner runnables, the mouse listener and
 * HistoryData; most arrays are filled and read from index 1, leaving index 0 empty.
 */
class NewFrame extends JFrame implements ActionListener
{
/**
 * These six values come from system properties in the constructor and are passed unchanged to
 * AppLauncher.returnToEnLoaderAndExit on every exit path: window close, the exit button and the
 * start-up check.
 */
private final int level;
private final int case1;
private final int page;
private final int choice;
private final int fromwhereLoader;
private final int userId;
/**
 * Relative history file name per user, e.g. usr=7 gives GData5/history7.txt; HistoryData prefixes
 * it with Files/ before asking DataPaths for the file.
 */
String filenameSt;
private Formatter output;

public static final String APP_ID = "Gproblems5";
/**
 * Instance used for reads before a round and from the history button; the write paths build their
 * own instances, and all of them share this frame's tries and successes arrays and its Scanner
 * field.
 */
public final HistoryData history = new HistoryData();

public void readHistoryFile(){ history.readhistoryfile(); }
public void writeHistoryFile(int n){ history.writehistoryfile(n); }
	


    /**
     * Scale factors from the 1366 by 768 design grid to the real window, set by adjustscreen;
     * every layout call multiplies design coordinates by them.
     */
    float xpixel,ypixel;
    /**
     * Outputs of findtheposition and findIconsizes; callers read them right after the call, so any
     * other layout call in between overwrites them.
     */
    int fontSize,xpos, ypos, xwidth, yheight,xIconWidth,yIconHeight;
    int xhelp,yhelp,xhelpinitial,yhelpinitial,helpwidth,helpheight;
    int answerwidth,answerheight,xanswer[],yanswer[];
    int screenW,screenH;
    float ratio;

/**
 * Per-type counters, index 1 to 5: tries grows on every submitted answer, successes only on a
 * correct answer given without help, and both are written to the history file.
 */
int tries[] = new int[6];
int successes[] = new int[6];
/**
 * Success rate per type, or 2.0 as a marker for a type never tried; filled by definetheproblemnum.
 */
float probabilitycorrect[] = new float[6];
/**
 * Weighted lottery table: each entry names a problem type, and a type appears more often the lower
 * its success rate and the fewer tries it has compared with the most-tried type. A type gets at
 * most 21 entries, so five types never exceed the 200 usable slots.
 */
int numbertochoice[] = new int[201];

/**
 * Word table for the problem text: entries 1 to 27 are fixed phrases, 101 to 103 the current
 * numbers, 141 the chosen name and 142 a fixed string.
 */
String theword[] = new String[150];
/**
 * probleminstructions[p][k] is the k-th word index of problem p; newline[p][n] is the word index
 * where displayed line n stops (exclusive), and linesofproblem[p] says how many of those lines are
 * shown.
 */
int probleminstructions[][] = new int[51][31];
int thetype[] = new int[51];
int linesofproblem[] = new int[51];
int newline[][] = new int[51][4];
String person[] = new String[11];


/**
 * theproblem is the chosen type 1 to 5; typeofproblem is read from thetype, which maps each of the
 * five types to itself.
 */
int theproblem;
int typeofproblem;
int answerofproblem;
/**
 * thenum[1..3] hold the generated values; whether each is a count, a denomination or a total
 * depends on the type, as set in definenumbers.
 */
int thenum[];
int theoperation[];
/**
 * previousproblem with previousnum1 and previousnum2 describe the last round and force a different
 * number set; previousproblem1 and previousproblem2 are the two most recent types, excluded from
 * the next random pick.
 */
int previousproblem;
int previousnum1;
int previousnum2;
int previousproblem1;
int previousproblem2;

int xbase;
int ybase;
int basewidth;
int baseheight;

/**
 * Current step of the worked help, set to 0 by the help button and advanced by the arrow button.
 */
int thestep;
/**
 * A random permutation of 1 to 4 made by definesiraofanswers and used by writeanswers to place the
 * four expression labels.
 */
int siraofanswer[] = new int[5];
int namenum;
int thesex;
/**
 * Slot that the number buttons write to: 1 is the final answer box, 2 to 5 are sketch boxes
 * numberLabel[1..4]. Arrays indexed by slot (iswrong, isok, isred, stofposition) use this
 * numbering, while numberofLabel uses slot minus 1.
 */
int postowrite;
/**
 * Operation circle currently selected, 1 or 2, or 0 after a number box or the answer box was
 * selected; operation symbols are ignored while it is 0.
 */
int posofoperation;
int thepro;

/**
 * theRezult is the correct answer computed by definenumbers; theAnswer is the value of the last
 * pressed number button.
 */
int periptosi;
int theRezult;
int theAnswer;

/**
 * money maps a denomination value to its image index: 1, 2, 5 and 10 pounds become 1 to 4 and
 * every other value 0. The size tables, the moneyLabel rows and whichmoney all use that index.
 */
int money[];
int widthofmoneyLabel[];
int heightofmoneyLabel[];
/**
 * Design x where the next sketched money image goes; xofLabel[n] is the x of placed image n,
 * whichmoney[n] its image index, and allmoneyLabels counts placed images, at most 10.
 */
int xofmoney;
int xofLabel[];
int whichmoney[];
int allmoneyLabels;
/**
 * Numbers typed into sketch boxes 1 to 4, 0 when empty; findifitiswrong compares them with the
 * generated values.
 */
int numberofLabel[];
/**
 * 1 on the choice screen and 2 while playing; the close handler switches on it.
 */
int fromwhere;

/**
 * Random 1 or 2 drawn in definenumbers; in type 4 it selects which circle sketchproblem4 fills in
 * beforehand.
 */
int thegivenoperation;

/**
 * Design x positions where help1 and help2 place the next money image and the next number box; the
 * help button resets them to 320 and 540.
 */
int xinitial1;
int xinitial2;
/**
 * Running sum text built by help2, such as 2 + 2 + 2.
 */
String stmoney;
/**
 * Symbol accepted in circle 1 for type 2: null before the first sketch, then "", "+" or "*". It
 * only ever receives these string literals, and Java interns literals, so the == comparisons in
 * findifitiswrong match them.
 */
String operationoffirstlabel;

    JButton playb;
    JButton exitb;
    JButton homeb;
    JButton helpb;
    JButton againb;
    JButton instructions1b;
    JButton instructions2b;
    JButton instructions3b;
    JButton instructions4b;
    JButton instructions5b;
    JButton instructions6b;
    JButton gob;
    JButton sketchb;
    JButton historyb;
    JButton newhistoryb;
    /**
     * Answer buttons 1 to 20, each showing its number image; index 0 stays empty.
     */
    JButton button[];
  
    ImageIcon blueIcon;    
    ImageIcon lightblueIcon; 
    ImageIcon IconY[] ;
    ImageIcon byeIcon;
    ImageIcon playIcon;
    ImageIcon sketchIcon;
    ImageIcon homeIcon;
    ImageIcon helpIcon;
    ImageIcon againIcon;
    ImageIcon instructionsIcon;
    ImageIcon textlabelIcon;
    ImageIcon answerlabelIcon;
    ImageIcon histanswerlabelIcon; 
    ImageIcon numberRIcon;
    ImageIcon numberGIcon;
    ImageIcon numberWIcon;
    ImageIcon explainIcon;  
    ImageIcon circleGIcon;
    ImageIcon circleWIcon;
    ImageIcon circleRIcon;
    ImageIcon baseIcon;
    ImageIcon buttonIcon;
    ImageIcon answerbaseIcon;
    ImageIcon equalIcon;
    ImageIcon plusIcon;
    ImageIcon minusIcon;
    ImageIcon timesIcon;
    ImageIcon divideIcon;
    ImageIcon tenpoundsIcon;
    ImageIcon fivepoundsIcon;
    ImageIcon twopoundsIcon;
    ImageIcon onepoundIcon;
    ImageIcon buttonPanelIcon;
    ImageIcon pinakasIcon;
    ImageIcon goIcon;
    
    JLabel pr1Label;
    JLabel pr2Label;
    JLabel textLabel;
    JLabel answerLabel[];
    JLabel textanswerLabel[];
    JLabel histanswerLabel[];
    JLabel histtextanswerLabel[];
    JLabel numberLabel[];
    JLabel textnumberLabel[];
    JLabel operationLabel[];
    JLabel equalLabel;
    JLabel explainLabel;
    JPanel explainPanel;
    JLabel eidosLabel;
    JLabel infoLabel;
 
    JLabel waitLabel;
    JLabel gotextLabel;
    JLabel numsuccessLabel[];
    JLabel linetextLabel[];
    JLabel circleLabel[];
    JLabel circle2Label[];
    /**
     * Row i holds ten images of denomination index i; the help drawings take columns from 1
     * upwards and the sketch palette uses column 10.
     */
    JLabel moneyLabel[][];
    /**
     * Images the child places in the sketch money strip, in placement order.
     */
    JLabel money2Label[];
    JLabel baseLabel;
    JLabel oppLabel;
    JLabel baseanswerLabel;
    JLabel answerbaseLabel;
    JLabel tittle1baseLabel;
    JLabel tittle2baseLabel;
    JLabel textanswerbaseLabel;
    JLabel pinakasLabel;
    JPanel historyPanel;
    JPanel infoPanel;
    JPanel successPanel[];
    JPanel triesPanel[];
    JPanel numsuccessPanel[];
    JPanel backgroundPanel;
    JPanel timePanel;
    JLabel wallPanelLabel;
    JLabel floorPanelLabel;
    JLabel buttonPanel;

String[] stofposition = new String[10];

/**
 * hastakenhelp stops a correct answer from counting as a success. While wait is true, the number
 * buttons, help, go, sketch and all instruction buttons ignore clicks.
 */
boolean hastakenhelp,answerisgiven,exit,boxisclicked,firsttime;
/**
 * tosketch is true while sketch mode is on and turns on recolouring of the boxes after each typed
 * number.
 */
boolean sketchfirsttime,tosketch,iswritteninfile,isdranging,wait;
boolean isgivenapple[] = new boolean[21];
/**
 * again makes imagesrun keep the current type; iswrong flags a wrong entry per slot, and
 * operationiswritten marks a circle whose symbol has been accepted or preset.
 */
boolean again,isred[]=new boolean[10],iswrong[]=new boolean[10],operationiswritten[]=new boolean[10];
/**
 * fromhistory is set when a history row is clicked, so imagesrun keeps that type instead of
 * drawing one.
 */
boolean isok[],fromhistory;


    /**
     * Scanner shared by all HistoryData read calls: openfileRead sets it and closefileRead clears
     * it.
     */
    Scanner input;


    /**
     * Reads the launch parameters, sizes the window, loads and scales every image, creates and
     * adds all components, then either returns to the loader at once or shows the choice screen.
     * Order matters: adjustscreen must set xpixel and ypixel before any size is computed, and each
     * findIconsizes call sets the size used by the images loaded after it.
     */
    public NewFrame()
    {

     // Missing properties default to 0; a non-numeric value makes parseInt throw here, so
     // construction stops before the window is built.
     level = Integer.parseInt(System.getProperty("lvl", "0"));
     case1 = Integer.parseInt(System.getProperty("case", "0"));
     page = Integer.parseInt(System.getProperty("page", "0"));
     choice = Integer.parseInt(System.getProperty("choice", "0"));
     fromwhereLoader = Integer.parseInt(System.getProperty("fromwhereLoader", "0"));
     userId= Integer.parseInt(System.getProperty("usr","0"));
     filenameSt="GData5/history"+ Integer.toString(userId)+".txt";
     fromwhere=1;

     // Closing is left to the listener below, which hands control back through AppLauncher instead
     // of letting Swing close the frame; exceptions from that call are swallowed.
     setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter()
		{
		public void windowClosing(WindowEvent e)
			{	
			 // Both cases make the same call; with any other value of fromwhere the close request
			 // is ignored.
			 switch (fromwhere)
			{
			case 1:
			 try{
                       	AppLauncher.returnToEnLoaderAndExit(Gproblems5.class,level,case1,page, choice,fromwhereLoader,userId);
               		  }catch(Exception evt) {};
			break;
			case 2:
			 try{

          AppLauncher.returnToEnLoaderAndExit(Gproblems5.class,level,case1,page, choice,fromwhereLoader,userId);
     		    	  }catch(Exception evt) {};
			break;
			};
			}
			});

   fromhistory=false;

    firsttime=true;
    sketchfirsttime=true;
    isdranging=false;
    
    
    // 768/1366, the height-to-width ratio of the design grid; adjustscreen sets the same value
    // again.
    ratio=0.56222546f;
     adjustscreen();
    
    // Generated values use indexes 1 to 3 and the expected operations indexes 1 and 2.
    thenum = new int[5];
    theoperation = new int[3];

    // Denomination value to image index; 21 slots let any value up to 20 be looked up, and unset
    // values give 0.
    money = new int[21];
    money[1] = 1;
    money[2] =2;
    money[5] =3;
    money[10] =4;
    whichmoney = new int[11];
    xofLabel = new int[11];
   
    // Design sizes per image index, matching the sizes the money icons are scaled to below, e.g.
    // index 4, ten pounds, is 180 by 94.
    widthofmoneyLabel = new int[6];
   
    widthofmoneyLabel[1] = 44;
     widthofmoneyLabel[2] = 52;
     widthofmoneyLabel[3] = 160;
     widthofmoneyLabel[4] = 180;
 
    heightofmoneyLabel = new int[6];
 
     heightofmoneyLabel[4] = 94;
     heightofmoneyLabel[3] = 84;
     heightofmoneyLabel[2] = 52;
     heightofmoneyLabel[1] = 44;
    
    numberofLabel = new int[5];
    
    xhelpinitial=(int) (1270*xpixel);
  
    yhelpinitial=(int)(10*ypixel);
  
    helpwidth=(int) (40*xpixel);
    helpheight=(int) (40*ypixel);
   
  // Answer and base sizes are computed before the icons that are scaled to them.
  answerwidth=(int)(150*xpixel);
  answerheight=(int)(75*ypixel);

    xbase=(int) (570*xpixel);
     ybase=(int) (600*ypixel);
     basewidth=(int)(250*xpixel);
     baseheight=(int)(75*ypixel);     
    
     // Null layout: every component is placed with setBounds in scaled design coordinates and
     // hidden by moving it off screen or giving it zero size.
     setSize(screenW, screenH);
        setLayout(null);     
        setVisible(true);
  
// Each findIconsizes call converts a design size to pixels in xIconWidth and yIconHeight for the
// image loads that follow; e.g. a width of 1400 at xpixel 1.4056 gives 1967.
findIconsizes(1400,800);

        backgroundPanel = new JPanel();
        historyPanel = new JPanel();
        blueIcon = new ImageIcon(new ImageIcon("Files/Pic/blue.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        lightblueIcon = new ImageIcon(new ImageIcon("Files/Pic/lightblue.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
findIconsizes(65,55);
 helpIcon= new ImageIcon(new ImageIcon("Files/Pic/teacherb.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH)); 
                     
findIconsizes(65,55);
 againIcon= new ImageIcon(new ImageIcon("Files/Pic//again.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH)); 
 findIconsizes(65,55);
 byeIcon= new ImageIcon(new ImageIcon("Files/Pic/bye.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));  
 playIcon= new ImageIcon(new ImageIcon("Files/Pic/play.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));   
 homeIcon= new ImageIcon(new ImageIcon("Files/Pic/home.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
 findIconsizes(65,55);
instructionsIcon= new ImageIcon(new ImageIcon("Files/Pic/instructions.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
sketchIcon= new ImageIcon(new ImageIcon("Files/Pic/sketch.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
findIconsizes(45,40);
    goIcon=new ImageIcon(new ImageIcon("Files/Pic/go.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));               
findIconsizes(800,120);    
    textlabelIcon = new ImageIcon(new ImageIcon("Files/Pic//pink.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
   findIconsizes(80,40);
   histanswerlabelIcon = new ImageIcon(new ImageIcon("Files/Pic/answerlabel.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
    answerlabelIcon = new ImageIcon(new ImageIcon("Files/Pic/magenta.gif").getImage().getScaledInstance(answerwidth, answerheight, Image.SCALE_SMOOTH));
findIconsizes(70,50);    
   numberRIcon = new ImageIcon(new ImageIcon("Files/Pic/num1R.gif").getImage().getScaledInstance(answerwidth, answerheight, Image.SCALE_SMOOTH));                
    numberWIcon = new ImageIcon(new ImageIcon("Files/Pic/num1W.gif").getImage().getScaledInstance(answerwidth, answerheight, Image.SCALE_SMOOTH));     
    numberGIcon = new ImageIcon(new ImageIcon("Files/Pic/num1G.gif").getImage().getScaledInstance(answerwidth, answerheight, Image.SCALE_SMOOTH));  
     
baseIcon= new ImageIcon(new ImageIcon("Files/Pic//base.gif").getImage().getScaledInstance(basewidth, baseheight, Image.SCALE_SMOOTH));
findIconsizes(45,37);
circleWIcon=new ImageIcon(new ImageIcon("Files/Pic/circleW.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));    
circleGIcon=new ImageIcon(new ImageIcon("Files/Pic/circleG.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));  
circleRIcon=new ImageIcon(new ImageIcon("Files/Pic/circleR.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
findIconsizes(54,40); 
   buttonIcon=new ImageIcon(new ImageIcon("Files/Pic/button.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));  
  findIconsizes(600,80);
 answerbaseIcon=  new ImageIcon(new ImageIcon("Files/Pic//magenta.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));   
                
 findIconsizes(180,94);               
 tenpoundsIcon = new ImageIcon(new ImageIcon("Files/Pic2//tenpounds.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));  
 findIconsizes(160,84);  
  fivepoundsIcon= new ImageIcon(new ImageIcon("Files/Pic2//fivepounds.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));                            
 findIconsizes(52,52);                               
 twopoundsIcon= new ImageIcon(new ImageIcon("Files/Pic2//twopounds.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));    
 findIconsizes(44,44);                     
 onepoundIcon= new ImageIcon(new ImageIcon("Files/Pic2//onepound.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
findIconsizes(615,95); 
 buttonPanelIcon= new ImageIcon(new ImageIcon("Files/Pic//buttonpanel.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));  
 findIconsizes(800,400); 
pinakasIcon = new ImageIcon(new ImageIcon("Files/Pic/lightgray.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
findIconsizes(45,37);  
equalIcon = new ImageIcon(new ImageIcon("Files/Pic/equal.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
plusIcon = new ImageIcon(new ImageIcon("Files/Pic/add.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
minusIcon = new ImageIcon(new ImageIcon("Files/Pic/minus.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
timesIcon = new ImageIcon(new ImageIcon("Files/Pic/times.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
divideIcon= new ImageIcon(new ImageIcon("Files/Pic/div.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
                 
String text;
String imagefilesY;

// Loads numberY1.gif to numberY20.gif into IconY[1..20], the faces of the twenty answer buttons.
IconY = new ImageIcon[21];
findIconsizes(54,40); 
 for (int i=1;i<21;i++)
 {


text=Integer.toString(i);

 imagefilesY="Files/Pic/numberY"+text+".gif";

  findIconsizes(54,40); 
  IconY[i] = new ImageIcon(new ImageIcon(imagefilesY).getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH)); 

 }          

      playb = new JButton(playIcon);
      sketchb = new JButton(sketchIcon);
      exitb = new JButton(byeIcon); 
      homeb = new JButton(homeIcon);  
 // Font sizes are scaled by xpixel like positions, so text keeps its proportion on every screen.
 int historyFontSize=(int)(18*xpixel);
	historyb = new JButton("HISTORY");
	historyb.setFont(new Font("Serif", Font.PLAIN, historyFontSize) );
	historyb.setForeground(Color.blue);
	historyb.addActionListener(this);
	newhistoryb = new JButton("CLEAR HISTORY");
	newhistoryb.setFont(new Font("Serif", Font.PLAIN,historyFontSize) );
	newhistoryb.addActionListener(this);	
	newhistoryb.setForeground(Color.blue);
	
      instructions1b = new JButton(instructionsIcon);
      instructions2b = new JButton(instructionsIcon);
      instructions3b = new JButton(instructionsIcon);
      instructions4b = new JButton(instructionsIcon);
      instructions5b = new JButton(instructionsIcon);
      instructions6b = new JButton(instructionsIcon);
      gob=new JButton(goIcon);


button = new JButton[21];
 for (int i=1;i<21;i++)
 {
  button[i] = new JButton(IconY[i]); 
 }
      
        // Twelve history rows are created and hidden by the clear methods; displayHistory shows
        // rows 1 to 5.
        numsuccessPanel = new JPanel[13];
        numsuccessLabel = new JLabel[13];
        successPanel = new JPanel[13];
        triesPanel = new JPanel[13];
        
        for(int i=1;i<13;i++)
        {
        numsuccessPanel[i] = new JPanel();
        numsuccessPanel[i].setSize((int)(150*xpixel),(int)(50*ypixel));
        numsuccessLabel[i] = new JLabel();
        numsuccessPanel[i].setBackground(Color.yellow);  
        successPanel[i] = new JPanel();
        triesPanel[i] = new JPanel();
        triesPanel[i].setSize((int)(350*xpixel),(int)(50*ypixel));
        successPanel[i].setSize((int)(350*xpixel),(int)(50*ypixel));
        successPanel[i].setBackground(Color.green);
        triesPanel[i].setBackground(Color.yellow);
        }
       

	helpb = new JButton(helpIcon);
	  againb = new JButton(againIcon);
       wallPanelLabel = new JLabel(lightblueIcon);
       floorPanelLabel = new JLabel(blueIcon);
       textLabel = new JLabel(textlabelIcon);
          
	answerLabel = new JLabel[7];   
	for(int i=1;i<7;i++)
	{
	answerLabel[i]=new JLabel(answerlabelIcon);
	}	

	histanswerLabel = new JLabel[6];   
	for(int i=1;i<6;i++)
	{
	histanswerLabel[i]=new JLabel(histanswerlabelIcon);
	}	
                    
	textanswerLabel = new JLabel[7];
int answerFontSize=(int)(40*xpixel);
	for (int i=1;i<7;i++)
	{
	textanswerLabel[i] = new JLabel();
	textanswerLabel[i].setFont(new Font("Serif", Font.BOLD, answerFontSize) );
	textanswerLabel[i].setForeground(Color.blue);
	textanswerLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
	textanswerLabel[i].setVerticalAlignment(SwingConstants.CENTER);	
	}

	histtextanswerLabel = new JLabel[6];
int histAnswerFontSize=(int)(20*xpixel);
	for (int i=1;i<6;i++)
	{
	histtextanswerLabel[i] = new JLabel();
	histtextanswerLabel[i].setFont(new Font("Serif", Font.BOLD,histAnswerFontSize) );
	histtextanswerLabel[i].setForeground(Color.blue);
	histtextanswerLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
	histtextanswerLabel[i].setVerticalAlignment(SwingConstants.CENTER);	
	}	

int oppFontSize=(int)(30*xpixel);
	baseLabel = new JLabel(baseIcon);
	oppLabel = new JLabel();
	oppLabel.setFont(new Font("Serif", Font.BOLD, oppFontSize) );
	oppLabel.setForeground(Color.blue);
	oppLabel.setHorizontalAlignment(SwingConstants.CENTER);
	oppLabel.setVerticalAlignment(SwingConstants.CENTER);  

int promptFontSize=(int)(24*xpixel);
	pr1Label= new JLabel();
	pr1Label.setFont(new Font("Serif", Font.BOLD, promptFontSize) );
	pr1Label.setForeground(Color.blue);
	pr1Label.setHorizontalAlignment(SwingConstants.LEFT);
	pr1Label.setVerticalAlignment(SwingConstants.CENTER);  
	pr2Label= new JLabel();
	pr2Label.setFont(new Font("Serif", Font.BOLD, promptFontSize) );
	pr2Label.setForeground(Color.blue);
	pr2Label.setHorizontalAlignment(SwingConstants.LEFT);
	pr2Label.setVerticalAlignment(SwingConstants.CENTER); 

	infoPanel= new JPanel();
	infoPanel.setBackground(Color.pink);
int infoFontSize=(int)(24*xpixel);
	infoLabel=new JLabel("PROBLEMS WITH MONEY");
	infoLabel.setForeground(Color.blue);
	infoLabel.setFont(new Font("Serif", Font.BOLD, infoFontSize));
	infoLabel.setHorizontalAlignment(SwingConstants.CENTER);
	infoLabel.setVerticalAlignment(SwingConstants.CENTER);   
	
      explainPanel = new JPanel();
	explainPanel.setSize((int)(150*xpixel),(int)(30*ypixel));
int explainFontSize=(int)(15*xpixel);
	explainLabel=new JLabel("SUCC. / TRIES");
	explainLabel.setFont(new Font("Serif", Font.BOLD, explainFontSize));
	explainLabel.setHorizontalAlignment(SwingConstants.CENTER);
	explainLabel.setVerticalAlignment(SwingConstants.CENTER);  
	explainLabel.setForeground(Color.blue);	
int eidosFontSize=(int)(32*xpixel);
	eidosLabel= new JLabel();
	eidosLabel.setFont(new Font("Serif", Font.BOLD, eidosFontSize) );
	eidosLabel.setHorizontalAlignment(SwingConstants.LEFT);
	eidosLabel.setVerticalAlignment(SwingConstants.CENTER);  
	eidosLabel.setForeground(Color.blue);

	linetextLabel = new JLabel[5];
int lineFontSize=(int) (30*xpixel);
	for (int i=1;i<5;i++)
	{
	linetextLabel[i] = new JLabel();
	linetextLabel[i].setFont(new Font("Serif", Font.PLAIN, lineFontSize) );
	linetextLabel[i].setForeground(Color.blue);
	linetextLabel[i].setHorizontalAlignment(SwingConstants.LEFT);
	linetextLabel[i].setVerticalAlignment(SwingConstants.CENTER);
	}

	moneyLabel = new JLabel[6][11];

	for (int i=1;i<5;i++)
	{
		for (int j=1;j<11;j++)
		{
	    if (i==1) moneyLabel[i][j] = new JLabel(onepoundIcon);
	  if(i==2) moneyLabel[i][j] = new JLabel(twopoundsIcon);	
	  if(i==3) moneyLabel[i][j] = new JLabel(fivepoundsIcon);		
	  if(i==4) moneyLabel[i][j] = new JLabel(tenpoundsIcon);
	}
	}
	
	money2Label = new JLabel[11];

	for (int i=1;i<11;i++)
	{
	money2Label[i] = new JLabel();

	}
	
	circleLabel = new JLabel[4];
	for (int i=1;i<4;i++)
	{
	circleLabel[i] = new JLabel(circleWIcon);
	}	

	circle2Label = new JLabel[6];
	for (int i=1;i<6;i++)
	{
	circle2Label[i] = new JLabel(circleWIcon);
	}
buttonPanel =new JLabel(buttonPanelIcon);
	baseanswerLabel= new JLabel(answerbaseIcon);
int baseAnswerFontSize=(int)(46*xpixel);
	answerbaseLabel=new JLabel(numberGIcon);
	textanswerbaseLabel=new JLabel();
	textanswerbaseLabel.setFont(new Font("Serif", Font.BOLD, baseAnswerFontSize) );
	textanswerbaseLabel.setForeground(Color.blue);
	textanswerbaseLabel.setHorizontalAlignment(SwingConstants.CENTER);
	textanswerbaseLabel.setVerticalAlignment(SwingConstants.CENTER); 
int titleFontSize=(int)(30*xpixel);
	tittle1baseLabel=new JLabel();
	tittle1baseLabel.setFont(new Font("Serif", Font.PLAIN, titleFontSize) );
	tittle1baseLabel.setForeground(Color.blue);
	tittle1baseLabel.setText("ANSWER:");  
	tittle2baseLabel=new JLabel();
	tittle2baseLabel.setFont(new Font("Serif", Font.PLAIN, titleFontSize) );
	tittle2baseLabel.setForeground(Color.blue); 
	pinakasLabel=new JLabel(pinakasIcon);
	numberLabel = new JLabel[11];    
	textnumberLabel = new JLabel[11];
	  int numberFontSize=(int)(40*xpixel);
	for (int i=1;i<11;i++)
	{
	numberLabel[i]=new JLabel(numberGIcon);
	textnumberLabel[i]=new JLabel();
	textnumberLabel[i].setFont(new Font("Serif", Font.BOLD, numberFontSize) );
	textnumberLabel[i].setForeground(Color.blue);
	textnumberLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
	textnumberLabel[i].setVerticalAlignment(SwingConstants.CENTER);	
	}
	// Label 9 carries help2's running sum, so it and label 10 are aligned left instead of centred.
	textnumberLabel[9].setHorizontalAlignment(SwingConstants.LEFT);
	textnumberLabel[10].setHorizontalAlignment(SwingConstants.LEFT);
	
	gotextLabel =new JLabel();
int goFontSize=(int) (22*xpixel);
	gotextLabel.setFont(new Font("Serif", Font.BOLD, goFontSize) );
	gotextLabel.setForeground(Color.blue);
	gotextLabel.setHorizontalAlignment(SwingConstants.LEFT);
	gotextLabel.setVerticalAlignment(SwingConstants.CENTER); 
	equalLabel=new JLabel(equalIcon);
	operationLabel = new JLabel[5];
	for(int i=1;i<5;i++)
	{
	operationLabel[i] = new JLabel();
	}

     // Each button reports to actionPerformed and each clickable label gets its own
     // theMouseListener. Swing paints children added earlier on top of later ones, which is why
     // the wall and floor images are added last and sit behind everything.
     add(playb);
        playb.addActionListener(this);
       
       add(exitb);
       exitb.addActionListener(this);

       add(homeb);
       homeb.addActionListener(this);
       
       add(instructions1b);
       instructions1b.addActionListener(this);
       	
	add(instructions2b);
       instructions2b.addActionListener(this);

	add(instructions3b);
       instructions3b.addActionListener(this);

	add(instructions4b);
       instructions4b.addActionListener(this);

	add(instructions5b);
       instructions5b.addActionListener(this);
       
       add(instructions6b);
       instructions6b.addActionListener(this);
       
  	   add(gob);
       gob.addActionListener(this);

	add(sketchb);
       sketchb.addActionListener(this);


	// successPanel is added before triesPanel, so the green success bar is painted over the yellow
	// or red tries bar in displayHistory.
	for(int i=1;i<13;i++)
{

         add(numsuccessLabel[i]);
         add(numsuccessPanel[i]);
	add(successPanel[i]);
	add(triesPanel[i]);
}
	add(helpb);
      helpb.addActionListener(this);

 	add(againb);
     againb.addActionListener(this);

add(gotextLabel);

	for (int i=1;i<5;i++)
	{     
	add(linetextLabel[i]);
	}

	add(textLabel);

	for (int i=1;i<7;i++)
	{     
	add(textanswerLabel[i]);
	textanswerLabel[i].addMouseListener( new theMouseListener() );	
	}

	for (int i=1;i<6;i++)
	{     
	add(histtextanswerLabel[i]);
	}


	for (int i=1;i<11;i++)
	{
	add(textnumberLabel[i]);
	add(numberLabel[i]);
	numberLabel[i].addMouseListener( new theMouseListener() );	
	}
	add(pr1Label);
	add(pr2Label);
	add(eidosLabel);

	for (int i=1;i<5;i++)
	{
		add(operationLabel[i]);
	operationLabel[i].addMouseListener( new theMouseListener() );
	}
	add(equalLabel);
	add(oppLabel);
	add(baseLabel);
	for (int i=1;i<7;i++)
	{
	add(answerLabel[i]);
	}
	for (int i=1;i<6;i++)
	{
	add(histanswerLabel[i]);
	}

	for (int i=1;i<5;i++)
	{
	for (int j=1;j<11;j++)
	{
	add(moneyLabel[i][j]);
	moneyLabel[i][j].addMouseListener( new theMouseListener() );
	}
	}
	for (int i=1;i<11;i++)
	{
	add(money2Label[i]);
	money2Label[i].addMouseListener( new theMouseListener() );
	}

	for (int i=1;i<4;i++)
	{
	add(circleLabel[i]);	
	circleLabel[i].addMouseListener( new theMouseListener() );	
	}
	for (int i=1;i<6;i++)
	{
	add(circle2Label[i]);	
	circle2Label[i].addMouseListener( new theMouseListener() );	
	}
	
        for(int i=1;i<21;i++)
        {
         add(button[i]);
       button[i].addActionListener(this);
          }
   
	add(textanswerbaseLabel);
	add(tittle1baseLabel);
	add(tittle2baseLabel);
	add(answerbaseLabel);
	add(baseanswerLabel);
	answerbaseLabel.addMouseListener( new theMouseListener() );
	add(pinakasLabel);
	pinakasLabel.addMouseListener( new theMouseListener() );
add(buttonPanel);
	add(historyb);
	add(newhistoryb); 
	add(infoLabel);
	add(infoPanel);
	add(explainLabel);
	add(explainPanel);
	
	add(backgroundPanel); // add panel to JFrame
	add(historyPanel); // add panel to JFrame
	add(wallPanelLabel);
	add(floorPanelLabel);

// Only loader codes 7 and 4 open the game; any other value returns control to the loader at once.
if ((fromwhereLoader!= 7) & (fromwhereLoader!= 4))
{
        try {
        AppLauncher.returnToEnLoaderAndExit(Gproblems5.class,level,case1,page, choice,fromwhereLoader,userId);
        } catch (Exception evt) {};
}
else
{


        // The choice screen with the play and exit buttons is the starting view.
        screenForChoices(); 

       findtheposition(10,10,75,60);
       playb.setBounds(xpos,ypos,xwidth,yheight);

	findtheposition(10,80,75,60);
	exitb.setBounds(xpos,ypos,xwidth,yheight);

definelines();
// Zeros mean no earlier round, so neither the repeat check in imagesrun nor the exclusion in
// definetheproblemnum rejects anything on the first play.
previousproblem=0;
previousproblem1=0;
previousproblem2=0;
previousnum1=0;
previousnum2=0;

}

    }

/**
 * Fits the largest 1366:768 rectangle into the monitor and keeps 96% of its height. On a 1920 by
 * 1080 screen the ratio 0.5625 is not below 0.5622, so the width stays 1920, the height becomes
 * (int)(0.5622×1920) = 1079 and then 1035, giving xpixel 1.4056 and ypixel 1.3477.
 */
public void adjustscreen()
{
ratio=0.56222546f;
Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
int widthMonitor = size.width;
int heightMonitor = size.height;
float ratioMonitor=(float)heightMonitor/widthMonitor;
float ratio1=1366f/768;
// A monitor wider than the design ratio is limited by its height: 2560 by 1080 gives a width of
// (int)(1.7786×1080) = 1920 and a height of 1036.
if (ratioMonitor<ratio)
{
screenH=heightMonitor;
screenW=(int)(ratio1*screenH);
screenH=(int)(0.96*screenH);
xpixel=screenW/1366f;
ypixel=screenH/768f;
}
else
{
screenW=widthMonitor;
screenH=(int)(ratio*screenW);

screenH=(int)(0.96*screenH);

xpixel=screenW/1366f;
ypixel=screenH/768f;

}
}
     /**
      * Fills the fixed phrases and the three names; entries 101 to 103 and 141 are filled later by
      * writeproblem and definename. Entries 1 and 2 choose coin or note in the singular, 3 and 4
      * in the plural, and 24 to 27 are the she/her forms of 9 to 11 and 22.
      */
     public void definelines()
        {     
theword[1]="one coin ";
theword[2]="one bank notes ";
theword[3]="coins ";
theword[4]="bank notes ";
theword[5]="and ";
theword[6]="of ";
theword[7]="of ";
theword[8]="has ";
theword[9]="How much money does he have? ";
theword[10]="How many coins does he have?";
theword[11]="How many bank notes does he have?";
theword[12]=", ";
theword[13]=". ";
theword[14]="£";
theword[15]=" ";
theword[16]="in ";
theword[17]="If the ";
theword[18]="are ";
theword[19]="how many are the ";
theword[20]="All his money are ";
theword[21]="All her money are ";
theword[22]="does he have? ";
theword[23]="How many ";
theword[24]="How much money does she have? ";
theword[25]="How many coins does she have?";
theword[26]="How many bank notes does she have?";
theword[27]="does she have? ";


person[1]="George ";
person[2]="Michael ";
person[3]="Mary ";

theword[141]="";
theword[142]=";";

        }


       
/**
 * Builds, for each of the five types, the sequence of word indices that writeproblem joins into
 * the problem text. It reads thenum and thesex, so definename and definenumbers must set them
 * first; definenumbers calls it after drawing the values.
 */
public void defineproblems()
        {
int p;
        // All three tables are cleared first, so no word index from the previous round is left
        // behind.
        for(int i=0;i<51;i++)
         { for(int j=0;j<31;j++)
             {
probleminstructions[i][j] = 0;
             }
         }

 
for(int i=0;i<51;i++)         
   {
thetype[i] = 0;

   }

for(int i=0;i<51;i++)         
   {
for(int j=0;j<4;j++)
{

newline[i][j] = 0;
}
   }

// the first problem
p=1;
// thetype[p] equals p for all five problems, so the answer formula chosen in definenumbers follows
// the problem number.
thetype[p] =1;
linesofproblem[p] =3;

        probleminstructions[p][1]=141;//theword[141]="George "
	probleminstructions[p][2]=8;//"has "
	// Values above 2 are notes, so 5 and 10 take entry 2 instead of 1. The following entry is 6
	// for a value of 1 and 7 otherwise; both hold the same text.
	int where1=1;
if (thenum[1] >2)
{where1=2;}
probleminstructions[p][3]=where1;

if (thenum[1] ==1)
{where1=6;}
else
{where1=7;}
probleminstructions[p][4]=where1;

// 101 to 103 are placeholders that writeproblem replaces with thenum[1] to thenum[3] before the
// words are joined.
probleminstructions[p][5]=101;//theword[101]="10"

probleminstructions[p][6]=14;//£";

probleminstructions[p][7]=12;//theword[12]=", "

probleminstructions[p][8]=15;//theword[15]=" "
 where1=1;
if (thenum[2] >2)
{where1=2;}
probleminstructions[p][9]=where1;
if (thenum[2] ==1)
{where1=6;}
else
{where1=7;}
probleminstructions[p][10]=where1;

probleminstructions[p][11]=102;

probleminstructions[p][12]=14;
probleminstructions[p][13]=15;//theword[15]=" "
probleminstructions[p][14]=5;//theword[5]="and "
 where1=1;
if (thenum[3] >2)
{where1=2;}
probleminstructions[p][15]=where1;
if (thenum[3] ==1)
{where1=6;}
else
{where1=7;}
probleminstructions[p][16]=where1;


probleminstructions[p][17]=103;

probleminstructions[p][18]=14;


probleminstructions[p][19]=13;//theword[13]=". "


// Question 9 for a boy's name, 24 when definename chose the girl's name.
where1=9;//theword[9]="How much money does he have? "
if (thesex ==2)
{where1=24;}
probleminstructions[p][20]=where1;



newline[p][1]=13;
newline[p][2]=20;
newline[p][3]=21;


 //the second problem
p=2;
thetype[p] =2;
linesofproblem[p] =2;
        probleminstructions[p][1]=141;//theword[141]="Michael "
	probleminstructions[p][2]=8;//"has "

	probleminstructions[p][3]=101;//theword[101]="30"
	
	probleminstructions[p][4]=15;//theword[15]=" "
	 where1=3;
if (thenum[2] >2)
{where1=4;}
	probleminstructions[p][5]=where1;//"coins "
if (thenum[2] ==1)
{where1=6;}
else
{where1=7;}
probleminstructions[p][6]=where1;

	probleminstructions[p][7]=102;

	

	probleminstructions[p][8]=14;//theword[14]="£"
probleminstructions[p][9]=13;//theword[13]=". "

where1=9;//theword[9]="How much money does he have? "
if (thesex ==2)
{where1=24;}
probleminstructions[p][10]=where1;


newline[p][1]=10;
newline[p][2]=11;

   //the third problem
p=3;
thetype[p] =3;
linesofproblem[p] =2;
probleminstructions[p][1]=141;//theword[141]="Michael "
	probleminstructions[p][2]=8;//"has "
	
	probleminstructions[p][3]=101;//theword[101]="10"
	
	probleminstructions[p][4]=14;//theword[14]="£"
	where1=15;//theword[15]=" "
probleminstructions[p][5]=where1;
	where1=16;//"in "
probleminstructions[p][6]=where1;
		
	where1=3;
if (thenum[2] >2)
{where1=4;}
	probleminstructions[p][7]=where1;//"coins "
if (thenum[2] ==1)
{where1=6;}
else
{where1=7;}
probleminstructions[p][8]=where1;

	probleminstructions[p][9]=102;
	probleminstructions[p][10]=14;
probleminstructions[p][11]=13;//theword[13]=". "
// The question follows both the denomination (coins up to 2, notes above) and the gender.
where1=11;
if (thenum[2] >2)
{where1=11;
if (thesex==2){where1=26;}}
else{where1=10;
if (thesex==2){where1=25;}}
probleminstructions[p][12]=where1;



newline[p][1]=12;
newline[p][2]=13;



   //the fourth problem
p=4;
thetype[p] =4;
linesofproblem[p] =2;
        probleminstructions[p][1]=141;//theword[141]="George "
	probleminstructions[p][2]=8;//"has "

	probleminstructions[p][3]=101;//theword[101]="10"
	
	probleminstructions[p][4]=15;//theword[15]=" "
	 where1=3;
if (thenum[2] >2)
{where1=4;}
	probleminstructions[p][5]=where1;//"coins "
if (thenum[2] ==1)
{where1=6;}
else
{where1=7;}
probleminstructions[p][6]=where1;

	probleminstructions[p][7]=102;


probleminstructions[p][8]=14;
	probleminstructions[p][9]=15;
probleminstructions[p][10]=5;//theword[5]="and "

 where1=1;
if (thenum[3] >2)
{where1=2;}
probleminstructions[p][11]=where1;
if (thenum[3] ==1)
{where1=6;}
else
{where1=7;}
probleminstructions[p][12]=where1;

probleminstructions[p][13]=103;

probleminstructions[p][14]=14;


probleminstructions[p][15]=13;//theword[13]=". "


where1=9;//theword[9]="How much money does he have? "
if (thesex ==2)
{where1=24;}
probleminstructions[p][16]=where1;


newline[p][1]=16;
newline[p][2]=17;
newline[p][3]=18;
   //the fifth problem
p=5;
thetype[p] =5;
linesofproblem[p] =3;
        probleminstructions[p][1]=141;//theword[141]="george "
	probleminstructions[p][2]=8;//"has "

	
	 
	where1=1;
if (thenum[1] >2)
{where1=2;}
		probleminstructions[p][3]=where1;
if (thenum[1] ==1)
{where1=6;}
else
{where1=7;}
	probleminstructions[p][4]=where1;

	probleminstructions[p][5]=101;

	probleminstructions[p][6]=14;
	probleminstructions[p][7]=15;
	probleminstructions[p][8]=5;

	where1=3;
if (thenum[2] >2)
{where1=4;}
	probleminstructions[p][9]=where1;//"coins "
if (thenum[2] ==1)
{where1=6;}
else
{where1=7;}
probleminstructions[p][10]=where1;

	probleminstructions[p][11]=102;


	probleminstructions[p][12]=14;
probleminstructions[p][13]=13;//theword[13]=". "
probleminstructions[p][14]=15;//theword[15]=" "
where1=20;//theword[20]="All his money are "
if (thesex ==2)
{where1=21;}
probleminstructions[p][15]=where1;


probleminstructions[p][16]=103;

	probleminstructions[p][17]=14;
	probleminstructions[p][18]=13;//theword[13]= ". "
where1=23;//theword[23]="How many "	
probleminstructions[p][19]=where1;
	
	where1=3;
if (thenum[2] >2)
{where1=4;}
	probleminstructions[p][20]=where1;//"coins "
if (thenum[2] ==1)
{where1=6;}
else
{where1=7;}
probleminstructions[p][21]=where1;

	probleminstructions[p][22]=102;

	probleminstructions[p][23]=14;
probleminstructions[p][24]=15;

where1=22;
if (thesex ==2)
{where1=27;}
probleminstructions[p][25]=where1;

newline[p][1]=14;
newline[p][2]=19;
newline[p][3]=26;



}            


 /**
  * Shows a pressed number in the selected slot: slot 1 in the answer box, slots 2 to 5 in sketch
  * boxes 1 to 4. Only slot 1 is judged here, by comparing theAnswer with theRezult; the sketch
  * slots' flags come from findifitiswrong, which sees the new number because the caller stores it
  * in numberofLabel first.
  */
 public void writenumber(String st)
     	{
    iswrong[postowrite]=false;
    findifitiswrong();

switch(postowrite)
{

 case 1:
    textanswerbaseLabel.setText(st);
if (theAnswer!=theRezult)
{iswrong[postowrite] =true;}
    break;
    case 2:

    textnumberLabel[postowrite-1].setText(st);
break;
    case 3:

    textnumberLabel[postowrite-1].setText(st);
 break;
    case 4:

    textnumberLabel[postowrite-1].setText(st);

    break;

case 5:

    textnumberLabel[postowrite-1].setText(st);

   break;



};
        }
 
    /**
     * Recomputes isok and iswrong for the sketch slots from numberofLabel and the generated
     * values. A slot is wrong only when it holds a nonzero number that is not accepted, so empty
     * boxes never turn red. Types 1 and 2 accept their numbers in any order, type 4 its first two,
     * while types 3 and 5 need a fixed order.
     */
    public void findifitiswrong()
        {
	isok=new boolean[6];

	for(int i=1;i<6;i++)
	{
	isok[i]=false;
	}

	boolean[] ismatch=new boolean[5];
	for(int i=1;i<5;i++)
	{
	ismatch[i]=false;
	}
	if(theproblem==1)
	{
	// The first pass marks boxes holding the value at their own position; the second lets a box
	// match any value not yet claimed. E.g. values 5, 1, 2 with boxes 1, 5 and empty: no box
	// matches its own position, then box 1 claims the 1 and box 2 the 5, so nothing is wrong and
	// the empty box stays unflagged.
	for(int i=1;i<4;i++)
	{
	if(numberofLabel[i]==thenum[i]){isok[i+1]=true;ismatch[i]=true;}
	}
	for(int i=1;i<4;i++)
	{
	for(int j=1;j<4;j++)
	{
	if ((!(ismatch[j])) & (numberofLabel[i]==thenum[j])) 
	{isok[i+1]=true;ismatch[j]=true;}
	}
	}

	for(int i=2;i<5;i++)
	{

	if ((!(isok[i]))& (numberofLabel[i-1]!= 0))
	{iswrong[i]=true;}
	else
	{iswrong[i]=false;}
	};

	}
	
	if(theproblem==2)
	{
	for(int i=1;i<3;i++)
	{
	if(numberofLabel[i]==thenum[i]){isok[i+1]=true;ismatch[i]=true;}
	}
	for(int i=1;i<3;i++)
	{
	for(int j=1;j<3;j++)
	{
	if ((!(ismatch[j])) & (numberofLabel[i]==thenum[j])) 
	{isok[i+1]=true;ismatch[j]=true;}
	}
	}
	for(int i=2;i<4;i++)
	{
	if ((!(isok[i])) &(numberofLabel[i-1]!= 0) )
 {iswrong[i]=true;}
	else
	{iswrong[i]=false;}
	};

	// When the count is 2, denomination + denomination is a correct sketch too. The branches below
	// clear the box flags for that form, and turn circle 1 red and unaccepted when the symbol does
	// not fit the boxes: both boxes holding the value without +, or count and value with +.
	if(thenum[1]==2)
	{

	// Both boxes empty or holding the denomination, with + or no symbol yet, clears both box
	// flags.
	if (((operationoffirstlabel == "+") | (operationoffirstlabel == "")) & 
	(!((numberofLabel[1] != thenum[2])&(numberofLabel[1] != 0)) &
	!((numberofLabel[2] != thenum[2])&(numberofLabel[2] != 0))))
	{iswrong[2]=false;iswrong[3]=false;}
	
	if(((numberofLabel[1]==thenum[2]) & (numberofLabel[2]==thenum[2]))&(operationoffirstlabel!="+")){
		circleLabel[1].setIcon(circleRIcon);operationiswritten[1]=false;iswrong[2]=false;iswrong[3]=false;
	}
	if(((thenum[1]!=thenum[2])& (((numberofLabel[1]==thenum[2]) &(numberofLabel[2]==thenum[1]))|(((numberofLabel[1]==thenum[1])&(numberofLabel[2]==thenum[2])))))
	&(operationoffirstlabel=="+"))
	{
		circleLabel[1].setIcon(circleRIcon);operationiswritten[1]=false;iswrong[2]=false;iswrong[3]=false;}

if(((thenum[1]!=thenum[2])& ((numberofLabel[1]==thenum[2]) &(numberofLabel[2]==thenum[2])))& (operationoffirstlabel!="+"))
{circleLabel[1].setIcon(circleRIcon);operationiswritten[1]=false;iswrong[2]=false;iswrong[3]=false;
	}
	
	}

	};	

if(theproblem==3)
{
// Type 3 expects the total in box 1 and the denomination in box 2, in that order.
for(int i=1;i<3;i++)
{
if(numberofLabel[i]==thenum[i]){isok[i+1]=true;}
}

for(int i=2;i<4;i++)
{
if ((!(isok[i])) &(numberofLabel[i-1]!= 0) )
 {iswrong[i]=true;}
	else
	{iswrong[i]=false;}

};

};	


// Boxes 1 and 2 take count and denomination in either order; box 3 is never marked ok by these
// loops, so it is wrong whenever filled until the check below clears it for the single item's
// value.
if(theproblem==4)
{
for(int i=1;i<3;i++)
{
if(numberofLabel[i]==thenum[i]){isok[i+1]=true;ismatch[i]=true;}
}
for(int i=1;i<3;i++)
{
for(int j=1;j<3;j++)
{
if ((!(ismatch[j])) & (numberofLabel[i]==thenum[j])) 
{isok[i+1]=true;ismatch[j]=true;}
}
}

for(int i=2;i<5;i++)
{
if ((!(isok[i])) &(numberofLabel[i-1]!= 0) )
 {iswrong[i]=true;}
	else
	{iswrong[i]=false;}
};
if (numberofLabel[3]==thenum[3])
{iswrong[4]=false;}

};
if(theproblem==5)
{

// The expected sketch for type 5 is total − first value, then that difference ÷ unit: sketchnum
// holds those four numbers in slot order.
int[] sketchnum = new int[5];
// E.g. one 5£ coin plus 2£ coins making 15£ expects 15, 5, 10 and 2.
sketchnum[1]=thenum[3];
sketchnum[2]=thenum[1];
sketchnum[3]=thenum[3]-thenum[1];
sketchnum[4]=thenum[2];
for(int i=1;i<3;i++)
{
if(numberofLabel[i]==sketchnum[i]){isok[i+1]=true;}
}
for(int i=3;i<5;i++)
{
if(numberofLabel[i]==sketchnum[i]){isok[i+1]=true;}
}
for(int i=2;i<6;i++)
{
if ((!(isok[i])) &(numberofLabel[i-1]!= 0) )
 {iswrong[i]=true;}
	else
	{iswrong[i]=false;}
};


}

	
}	
   

	/**
	 * Dispatches every button click on the event thread. The help, go and instruction handlers set
	 * wait and start a thread that clears it once its sound or step is done; play, again, home,
	 * exit and the two history buttons work regardless of wait.
	 */
	public void actionPerformed(ActionEvent evt)
	{

	if(evt.getSource() == historyb) 
	{
		// readhistory loads the file into tries and successes before displayHistory draws them.
		readhistory();
		displayHistory();
	}
	if(evt.getSource() == newhistoryb)
	{
		// Empties the counters and rewrites the history file with zeros.
		initialiseHistory(2);
	}
	if(evt.getSource() == playb)
	{
	// fromwhere 2 marks the play screen; help and sketch stay disabled until sayfirstinstruction,
	// started by writeproblem, enables them.
	fromwhere=2;
	        clearScreenOfplay();
        	screenForPlay(); 
		
	homeb.setEnabled(false);
	helpb.setEnabled(false);
	sketchb.setEnabled(false);
 	imagesrun();
	}        

             if (evt.getSource() == againb) 
                {

     // again keeps the current type in imagesrun; new numbers are still drawn and must differ from
     // the last round's.
     again=true;
        	clearScreenOfplay();
    
		

        	screenForPlay();               
	playb.setEnabled(false);
	homeb.setEnabled(false);
	helpb.setEnabled(false);
	sketchb.setEnabled(false);
	imagesrun();
	helpb.setEnabled(true);
	sketchb.setEnabled(true);
                }

	if (evt.getSource() == homeb) 
	{
	fromwhere=1;
        screenForChoices();     
               }

if(!wait){
             if (evt.getSource() == helpb) 
                {
	// Help clears any sketch, marks the round as helped so a later correct answer is not counted
	// as a success, and runs step 0 of teacherhelp; later steps come from the go arrow, and 320
	// and 540 are the start positions for help1's images and boxes.
	clearScreenOfhelp();
hastakenhelp=true;
wait = true;
instructions5b.setEnabled(true);
instructions3b.setEnabled(false);
instructions2b.setEnabled(false);
tosketch=false;

gob.setEnabled(true);
thestep = 0;
xinitial1=320;
xinitial2=540;

// Type 2's running sum text restarts empty.
if(theproblem==2){stmoney="";}
 
teacherhelp ta1 =new teacherhelp();
new Thread(ta1).start( );
                }
		}

if (evt.getSource() == exitb) 
	{
	AppLauncher.returnToEnLoaderAndExit(Gproblems5.class,level,case1,page, choice,fromwhereLoader,userId);
	}
               
if (!wait) {  
             if (evt.getSource() == instructions1b) 
                {
	wait=true;
        instructions1 i=new instructions1();
                new Thread(i).start();

                }
}

if (!wait) {  
             if (evt.getSource() == instructions2b) 
                {
	wait=true;
        sketchinstructions1 i=new sketchinstructions1();
                new Thread(i).start();

                }
}

if (!wait) {  
             if (evt.getSource() == instructions3b) 
                {
	wait=true;
        sketchinstructions2 i=new sketchinstructions2();
                new Thread(i).start();

                }
}
if (!wait) {  
             if (evt.getSource() == instructions4b) 
                {
	wait=true;
        playagaininstructions pai=new playagaininstructions();
                new Thread(pai).start();

                }
}
if (!wait) {  
             if (evt.getSource() == instructions5b) 
                {
	wait=true;
        goinstructions1 gi=new goinstructions1();
                new Thread(gi).start();

                }
}
if (!wait) {  
             if (evt.getSource() == instructions6b) 
                {
	wait=true;
        chooseprobleminstructions ci=new chooseprobleminstructions();
                new Thread(ci).start();

                }
}
if (!wait)
{
             if (evt.getSource() == gob) 
                {
	wait=true;
		// Each arrow press shows one more help step; the helpers disable the arrow at their last
		// step.
		thestep++;
                teacherhelp ta1 =new teacherhelp();
                new Thread(ta1).start();

                }
}
if((!wait)& (evt.getSource() == sketchb))
{
	
	// Sketch mode clears the help drawing and the state of slots 1 to 9, resets the money strip to
	// x 320 with no images, then starts the board layout and its first-time narration on two
	// threads.
	clearScreenOfhelp();

	for (int i=1;i<10;i++)
{
iswrong[i]=false;
stofposition[i]="";
}

tosketch=true;
xofmoney=320;
allmoneyLabels=0;
if(theproblem==2)
{
operationoffirstlabel="";
};
answerbaseLabel.setIcon(numberWIcon); 



		sketchproblem sp=new sketchproblem();
                new Thread(sp).start();
		sketchinstructionsinit sii=new sketchinstructionsinit();
                new Thread(sii).start();
}
// Button i enters i into the selected slot. numberofLabel is indexed by slot minus 1, so an entry
// in the answer slot lands in numberofLabel[0], which the checks never read. Only an entry in slot
// 1 is a submitted answer and starts ending.
for(int i=1;i<21;i++)
{
if (!wait) {

         if (evt.getSource() == button[i]) 
                {
	answerisgiven=true;
theAnswer=i;

	String st;
	st=Integer.toString(i);
	numberofLabel[postowrite-1]=i;
	
	writenumber(st);
	
	stofposition[postowrite]=st;
findifitiswrong();
if (tosketch){changeallLabelscolor();}

		if(postowrite==1)
		{
		ending rw=new ending();

                new Thread(rw).start( );

		}
             
               }
        }     
}


	}
/**
 * Converts a design rectangle to pixels in xpos, ypos, xwidth and yheight, truncating each
 * product; e.g. (10, 10, 75, 60) at xpixel 1.4056 and ypixel 1.3477 gives 14, 13, 105 and 80.
 */
public void findtheposition(int x, int y, int w, int h)
{
	xpos = (int)(x*xpixel);
	ypos = (int)(y*ypixel);
	xwidth =(int)( w*xpixel);
	yheight = (int)(h*ypixel);
}

/**
 * Same truncating conversion for an image size, stored in xIconWidth and yIconHeight.
 */
public void findIconsizes(int w,int h)
{
xIconWidth= (int) (w*xpixel);
yIconHeight= (int) (h*ypixel);
}
/**
 * Puts one of the three names at random into theword[141]; the third sets thesex to 2, which
 * switches the problem text to the she/her phrases.
 */
public void definename()
{

Random generator2 = new Random(  );
int pr = 1+ generator2.nextInt(3);
theword[141]=person[pr];
namenum=pr;
thesex=1;
if (pr==3){thesex=2;}

}


    /**
     * Draws thenum for the current type, rebuilds the word tables and computes theRezult. Each
     * type's ranges keep the answer between 1 and 20, the span of the number buttons.
     */
    public void definenumbers()
        {

int[] moneyvalues = new int[5];
moneyvalues[1]=1;
moneyvalues[2]=2;
moneyvalues[3]=5;
moneyvalues[4]=10;

Random generator1 = new Random( );
int p =1 + generator1.nextInt(2);
thegivenoperation=p;
int pr;
if(theproblem==1)
{
// Three different denominations whose first two multiply to at most 10: drawing 10 first leaves
// only 1 for the second value, then 2 or 5 for the third. Every possible sum lies between 8 and
// 17.
pr =1+ generator1.nextInt(4);
thenum[1]=moneyvalues[pr];
thenum[2] = 0;
while (thenum[2] == 0)
{
p=1+generator1.nextInt(4);
if(	(moneyvalues[p]!=thenum[1])
&(thenum[1]*moneyvalues[p]<11))
{thenum[2]=moneyvalues[p];}} 

thenum[3] = 0;
while (thenum[3] == 0)
{	
p=1+generator1.nextInt(4);
if((moneyvalues[p]!= thenum[1])
&(moneyvalues[p]!= thenum[2]))
{thenum[3]=moneyvalues[p];}} 

};

if(theproblem==2)
{
// The count range shrinks as the denomination grows so the product stays at most 20: 10 gives
// exactly 2, 5 gives 2 to 4, and 1 or 2 give 2 to 9.
p =1+ generator1.nextInt(4);
thenum[2] =moneyvalues[p];
if (thenum[2]==10){thenum[1]=2;}
if (thenum[2]==5){thenum[1]=2+generator1.nextInt(3);}
if (thenum[2]==1||thenum[2]==2){thenum[1]=2+generator1.nextInt(8);}
};
if(theproblem==3)
{
// The total is built as denomination times count, so the division in theRezult is exact; e.g. 5
// with a drawn count of 3 gives a total of 15 and an answer of 3.
p =1+ generator1.nextInt(4);
thenum[2] =moneyvalues[p];
if (thenum[2]==10){thenum[1]=thenum[2]*2;}
if (thenum[2]==5){thenum[1]=thenum[2]*(2+generator1.nextInt(3));}
if (thenum[2]==1||thenum[2]==2){thenum[1]=thenum[2]*(2+generator1.nextInt(8));}

};
// thenum[2] is the repeated denomination (1, 2 or 5), thenum[3] a different single item and
// thenum[1] the count; the cases below keep the total at most 20, e.g. 2£ items with a 10£ note
// allow 2 to 5 of them.
if(theproblem==4)
{
p=1+generator1.nextInt(3);
thenum[2]=moneyvalues[p];
thenum[3]=0;
while (thenum[3]==0)
{ 
p=1+generator1.nextInt(4);
if (moneyvalues[p]!=thenum[2]){thenum[3]=moneyvalues[p];}
// The 5 and 10 pair fixes the count at 2 (total 20); none of the cases below handles that pair.
if ((thenum[2] == 5)& (thenum[3]==10)){thenum[1]=2;}
};

if(thenum[3]==10){
if(thenum[2]==2){thenum[1]=2+generator1.nextInt(4);}
if(thenum[2]==1){thenum[1]=2+generator1.nextInt(8);}
}
if(thenum[3]<10){
if(thenum[2]==1){thenum[1]=3+generator1.nextInt(7);}
if(thenum[2]==5){thenum[1]=2+generator1.nextInt(2);}
if(thenum[2]==2){
if(thenum[3]==5){
thenum[1]=2+generator1.nextInt(6);
}

if(thenum[3]==1){
thenum[1]=2+generator1.nextInt(8);
}
}

}
};
if(theproblem==5)
{
// thenum[1] is the single item, thenum[2] the repeated denomination (1, 2 or 5, never 5 beside a
// 10) and thenum[3] the total, built as single item plus count times denomination so that (total −
// single) / denomination is an exact count. E.g. a 5£ single, 2£ coins and a count of 5 give 15£.
p=1+generator1.nextInt(4);
thenum[1]=moneyvalues[p];
thenum[2]=0;
while (thenum[2]==0)
{ 
p=1+generator1.nextInt(3);
if (moneyvalues[p]!=thenum[1]){thenum[2]=moneyvalues[p];}
if ((thenum[1] == 10)&(thenum[2]==5)){thenum[2]=0;}
}
// The first formula stands for 1£ repeated items (count 2 to 9); the two ifs replace it for 5£ and
// 2£.
if (thenum[1]<10)
{thenum[3]=2+generator1.nextInt(8)+thenum[1];
if(thenum[2]==5){thenum[3]=5*(2+generator1.nextInt(2))+thenum[1];}
if(thenum[2]==2){
if(thenum[1]==5){
thenum[3]=2*(2+generator1.nextInt(6))+thenum[1];}
else
{thenum[3]=2*(2+generator1.nextInt(8))+thenum[1];}
};
};
// With a 10£ single the repeated item is 1£ (count 2 to 10) or 2£ (count 2 to 5).
if (thenum[1]==10)
{thenum[3]=2+generator1.nextInt(9)+thenum[1];
if(thenum[2]==2){thenum[3]=2*(2+generator1.nextInt(4))+thenum[1];}
};
	
};
// defineproblems needs the finished thenum and thesex, so it runs only after the values are drawn.
defineproblems();
	typeofproblem = thetype[theproblem];
// Integer division in types 3 and 5 is exact because those totals were built as multiples above.
switch( typeofproblem ) {
      case 1:
         theRezult = thenum[1]+thenum[2]+thenum[3];
         break;
      case 2:
         theRezult = thenum[1]*thenum[2];
         break;
      case 3:
         theRezult = thenum[1]/thenum[2];
         break;
	case 4: 
         theRezult = thenum[3] + thenum[1]*thenum[2];
         break;
	case 5: 
         theRezult = (thenum[3]-thenum[1])/thenum[2];
         break;
      default:
      break;};


        }



    /**
     * Lays out the problem text, the answer box and the twenty answer buttons, then starts
     * sayfirstinstruction. Each line is built by joining the theword entries listed in
     * probleminstructions up to the next newline break.
     */
    public void writeproblem()
        {

int textWidth=800;
findIconsizes(textWidth,120);
  textlabelIcon = new ImageIcon(new ImageIcon("Files/Pic//pink.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));


findtheposition(300,20,textWidth,120);
textLabel.setBounds(xpos,ypos,xwidth,yheight);

// Number placeholders are refreshed here, so this must run after definenumbers.
theword[101]=Integer.toString(thenum[1]);
theword[102]=Integer.toString(thenum[2]);
theword[103]=Integer.toString(thenum[3]);

int givenx,givenyInitial,levelwidth,levelheight;
int levelJump;

levelJump=37;
givenyInitial=20;
// Two-line problems start 15 design units lower than three-line ones; each further line sits 37
// units below the previous.
if(linesofproblem[theproblem]==2)
{givenyInitial=35;}

	String firstline;
	firstline="";
	for (int k=1;k<newline[theproblem][1];k++)
	{
int	wordindex = probleminstructions[theproblem][k];


firstline=firstline+theword[wordindex];

	};

givenx=340;

levelwidth=750;
levelheight=40;
	linetextLabel[1].setText(firstline);

findtheposition(givenx,givenyInitial,levelwidth, levelheight);

linetextLabel[1].setBounds(xpos,ypos,xwidth,yheight);
	
	String secondline;
	secondline="";
	for (int k=newline[theproblem][1];k<newline[theproblem][2];k++)
	{
int	wordindex = probleminstructions[theproblem][k];

secondline=secondline+theword[wordindex];
	};
	
	

linetextLabel[2].setText(secondline);


givenyInitial=givenyInitial+levelJump;
findtheposition(givenx,givenyInitial,levelwidth, levelheight);
linetextLabel[2].setBounds(xpos,ypos,xwidth,yheight);



// Only types 1 and 5 are marked as three-line problems.
if(linesofproblem[theproblem]>2)
{
	String thirdline;
	thirdline="";
	for (int k=newline[theproblem][2];k<newline[theproblem][3];k++)
	{
int	wordindex = probleminstructions[theproblem][k];

thirdline=thirdline+theword[wordindex];
	};

linetextLabel[3].setText(thirdline);

givenyInitial=givenyInitial+levelJump;
findtheposition(givenx,givenyInitial,levelwidth, levelheight);
linetextLabel[3].setBounds(xpos,ypos,xwidth,yheight);
   

};

findtheposition(380,150,660,80);
   baseanswerLabel.setBounds(xpos,ypos,xwidth,yheight);

findtheposition(430,170,200,40);
tittle1baseLabel.setBounds(xpos,ypos,xwidth,yheight);

findtheposition(630,167,70,50);
// The answer text label shares the answer box bounds, so the typed number appears on the box
// image.
answerbaseLabel.setBounds(xpos,ypos,xwidth,yheight);
    
textanswerbaseLabel.setBounds(xpos,ypos,xwidth,yheight);

	findtheposition(375,580,615,95);
buttonPanel.setBounds(xpos,ypos,xwidth,yheight);


// Buttons 1 to 10 form a row at y 585 from x 385 to 925 in steps of 60; buttons 11 to 20 form a
// second row at y 630 with the same x positions.
int distances=60;

for(int i=1;i<11;i++)
{

findtheposition(325+i*distances,585,54,40);
button[i].setBounds(xpos,ypos,xwidth,yheight);

}
for(int i=11;i<21;i++)
{

findtheposition(325+(i-10)*distances,630,54,40);
button[i].setBounds(xpos,ypos,xwidth,yheight);

}

sayfirstinstruction sifi=new sayfirstinstruction(); 
new Thread(sifi).start( );

	}

  /**
   * Shows four expressions from thenum[1] and thenum[2]: sum, difference, product and quotient,
   * with the larger number first in the difference and quotient. Expression k is the text of label
   * k, but position k receives label siraofanswer[k], so definesiraofanswers must run first and
   * the expressions land in shuffled places.
   */
  public void writeanswers()
        {


findtheposition(290,250,150,75);
String st1;
String st2;
String st3;
st2=Integer.toString(thenum[1]);
st3=Integer.toString(thenum[2]);
st1=st2+" + "+st3;
textanswerLabel[1].setText(st1);

		
	
		textanswerLabel[siraofanswer[1]].setBounds(xpos,ypos,xwidth,yheight);
		answerLabel[siraofanswer[1]].setBounds(xpos,ypos,xwidth,yheight);


findtheposition(520,250,150,75);
if (thenum[1] >  thenum[2])
{
st2=Integer.toString(thenum[1]);
st3=Integer.toString(thenum[2]);
st1=st2+" - "+st3;
}
else
{

st2=Integer.toString(thenum[2]);
st3=Integer.toString(thenum[1]);
st1=st2+" - "+st3;
}

textanswerLabel[2].setText(st1);

		
	
		textanswerLabel[siraofanswer[2]].setBounds(xpos,ypos,xwidth,yheight);
		answerLabel[siraofanswer[2]].setBounds(xpos,ypos,xwidth,yheight);


findtheposition(740,250,150,75);
st2=Integer.toString(thenum[1]);
st3=Integer.toString(thenum[2]);
st1=st2+" x "+st3;


textanswerLabel[3].setText(st1);

		
	
		textanswerLabel[siraofanswer[3]].setBounds(xpos,ypos,xwidth,yheight);
		answerLabel[siraofanswer[3]].setBounds(xpos,ypos,xwidth,yheight);


findtheposition(960,250,150,75);

if (thenum[1] >  thenum[2])
{
st2=Integer.toString(thenum[1]);
st3=Integer.toString(thenum[2]);
st1=st2+" / "+st3;
}
else
{

st2=Integer.toString(thenum[2]);
st3=Integer.toString(thenum[1]);
st1=st2+" / "+st3;
}
textanswerLabel[4].setText(st1);

		
	
		textanswerLabel[siraofanswer[4]].setBounds(xpos,ypos,xwidth,yheight);
		answerLabel[siraofanswer[4]].setBounds(xpos,ypos,xwidth,yheight);


		
        }
    /**
     * Fills siraofanswer[1..4] with a random permutation of 1 to 4: each draw picks a position
     * and, if it is still 0, gives it the next number alf; taken positions are simply drawn again,
     * and the loop ends once alf reaches 5.
     */
    public void definesiraofanswers()
        {
int alf=1;
for(int i=1;i<5;i++)
{siraofanswer[i]=0;}
Random generator3 = new Random( );
while(alf<5)
{
int r= 1+ generator3.nextInt(4);
if (siraofanswer[r]==0)
{siraofanswer[r]=alf;alf=alf+1;}


}

        }

/**
 * True when p equals either of the two given types; definetheproblemnum redraws while it holds.
 */
public boolean isnotperfect(int p,int p1,int p2)

{
boolean isnot=false;
if((p==p1)|(p==p2))
{isnot=true;}

return isnot;
}


	/**
	 * Chooses the next type by lottery over numbertochoice. A tried type gets (int)(10×(1 −
	 * success rate)) + 2 tickets plus (int)(10×(1 − tries/max tries)) more; an untried type gets
	 * 15. E.g. 5 successes in 10 tries, when the busiest type has 20, gives 7 + 5 = 12 tickets.
	 * The draw repeats until the type differs from the last two, which ends because at least three
	 * types remain and each holds at least two tickets.
	 */
	public void definetheproblemnum()
        {
int theChoice=2;
boolean issame=true;
 // Refreshes tries and successes from the file; a file that cannot be opened is recreated with
 // zeros.
 history.readhistoryfile();
int max;
max=0;
for(int i=1;i<6;i++){
if(max<tries[i]){max=tries[i];}}
float proportion[];
proportion = new float[6];
for(int i=1;i<6;i++){
// With no tries at all every proportion is 1, which adds no extra tickets.
if(max>0){proportion[i]=(float)tries[i]/max;}
else
{proportion[i]=1.0f;}
}

for (int i=1;i<6;i++)
{
// 2.0 marks an untried type, since real rates lie between 0 and 1.
probabilitycorrect[i]=2.0f;
	if(tries[i]>0){
	probabilitycorrect[i]=(float) successes[i]/tries[i];
	}

}


for(int i=1;i<201;i++){
	numbertochoice[i]=0;
}

int k=0;
int k1;

for(int j=1;j<6;j++){
if(probabilitycorrect[j]!=2.0f){
	 k1=(int)(10*(1.0f-probabilitycorrect[j]))+2;
	for(int i=1;i<k1+1;i++){
        numbertochoice[k+i]=j;
	}
	k=k+k1;
	k1=(int)(10*(1.0f-proportion[j]));
	for(int i=1;i<k1+1;i++){
        numbertochoice[k+i]=j;
	}
	k=k+k1;
}
if(probabilitycorrect[j]==2.0f){
	k1=15;
	for(int i=1;i<k1+1;i++){
        numbertochoice[k+i]=j;
	}
	k=k+k1;

}

}
Random generator5 = new Random( );
while(issame){
	// nextInt(k) gives 0 to k − 1, so theChoice covers exactly the k filled slots.
	theChoice =1+ generator5.nextInt(k);

theproblem=numbertochoice[theChoice];

	issame=isnotperfect(theproblem,previousproblem1,previousproblem2);

}

        }

	

     /**
      * Starts a round: resets flags, places the side buttons, chooses the type unless again or a
      * history click fixed it, records the recent types, draws a name and numbers that differ from
      * the last round's, writes the problem and selects the answer slot.
      */
     public void imagesrun()
        {

tosketch=false;

wait=false;
instructions1b.setEnabled(false);
instructions2b.setEnabled(false);
instructions3b.setEnabled(false);
instructions5b.setEnabled(false);
gob.setEnabled(false);
againb.setEnabled(false);
playb.setEnabled(false);

hastakenhelp=false;
answerisgiven=false;




findtheposition(10,220,75,60);
instructions1b.setBounds(xpos,ypos,xwidth,yheight);

findtheposition(10,290,75,60);
helpb.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(90,290,75,60);
instructions5b.setBounds(xpos,ypos,xwidth,yheight);

findtheposition(90,10,75,60);
againb.setBounds(xpos,ypos,xwidth,yheight);


findtheposition(170,10,75,60);
instructions4b.setBounds(xpos,ypos,xwidth,yheight);
instructions4b.setEnabled(false);

findtheposition(10,360,75,60);
sketchb.setBounds(xpos,ypos,xwidth,yheight);

findtheposition(90,360,75,60);
instructions2b.setBounds(xpos,ypos,xwidth,yheight);

findtheposition(90,430,75,60);
instructions3b.setBounds(xpos,ypos,xwidth,yheight);

if (!(again) & !(fromhistory))

{ 

definetheproblemnum();
}
// Keeps the two most recent types with the newest in previousproblem1: from (0,0), playing 3 gives
// (3,0), then 1 gives (1,3), then 5 gives (5,1). It runs after the pick, so the pick above
// excluded the two types played before.
if((previousproblem1 > 0) & (previousproblem2 > 0))
{previousproblem2=previousproblem1;
previousproblem1=theproblem;
}
if(previousproblem1 == 0)
{previousproblem1=theproblem;}
else
{
if(previousproblem2 == 0)
{previousproblem2=previousproblem1;previousproblem1=theproblem;}
}
fromhistory = false;
again =false;
// definename must come before definenumbers, because defineproblems, called at the end of
// definenumbers, reads thesex.
definename();
definenumbers();





// Redraws while the type and the first two numbers repeat the last round. Type 2 with a 10£ note
// has only one possible set, so a repeat of it is redrawn until the denomination changes.
while((previousproblem==theproblem)&(previousnum1==thenum[1])&(previousnum2==thenum[2]))
{
definenumbers();

}
previousproblem=theproblem;
previousnum1=thenum[1];
previousnum2=thenum[2];


writeproblem();

// The number buttons start out writing into the answer box.
postowrite = 1;

for(int i=1;i<5;i++)
{
numberofLabel[i]=0;
}
        }

/**
 * In mode 1 moves every history row, label and header off screen; other modes change nothing.
 */
public void clearHistoryDisplay(int mode)
{
	if (mode == 1)
	{
		for(int i=1;i<13;i++)
		{
		numsuccessPanel[i].setBounds(-400,0,50,50);
		numsuccessLabel[i].setBounds(-400,0,50,50);
		successPanel[i].setBounds(-400,0,50,50);
		triesPanel[i].setBounds(-400,0,50,50);
		}
		
		for(int i=1;i<6;i++)
		{
		histanswerLabel[i].setBounds(-1000,0,0,0);
		histtextanswerLabel[i].setBounds(-1000,0,0,0);
		}
		explainPanel.setBounds(-1000,0,0,0);
		explainLabel.setBounds(-1000,0,0,0);
	};
};
/**
 * Choice screen: a gray left half, a light gray right half with the history, clear and instruction
 * buttons, the info banner and the play and exit buttons; play-screen buttons are shrunk to zero
 * or moved off screen.
 */
public void screenForChoices()
{
	clearHistoryDisplay(1);
	playb.setEnabled(true);
	instructions1b.setBounds(0,0,0,0);
	instructions2b.setBounds(0,0,0,0);
	instructions3b.setBounds(0,0,0,0);
	instructions4b.setBounds(0,0,0,0);
	instructions5b.setBounds(0,0,0,0);
	gob.setBounds(0,0,0,0);

	textLabel.setBounds(-1000,0,0,0);
	helpb.setBounds(-1000,0,0,0);
	againb.setBounds(-1000,0,0,0);
	sketchb.setBounds(-1000,0,0,0);

findtheposition(70,200,550,40);
	infoPanel.setBounds(xpos,ypos,xwidth,yheight);
	infoLabel.setBounds(xpos,ypos,xwidth,yheight);
	homeb.setBounds(0,0,0,0);
	buttonPanel.setBounds(0,0,0,0);
	backgroundPanel.setBounds(0, 0, screenW/2, screenH); 
        backgroundPanel.setBackground(Color.gray); // set color of panel
	historyPanel.setBackground(Color.lightGray); // set color of panel
        historyPanel.setBounds(screenW/2, 0, screenW/2, screenH);

findtheposition(740,10,150,30);
	historyb.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(910,10,250,30);
	newhistoryb.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(1180,10,65,55);
	instructions6b.setBounds(xpos,ypos,xwidth,yheight);
	

clearHistoryDisplay(1);
}

 /**
  * Hides every play-screen element and empties the typed numbers and the answer text, leaving the
  * side buttons in place.
  */
 public void clearScreenOfplay()
        {
	gotextLabel.setBounds(0,0,0,0);
	gob.setBounds(0,0,0,0);
	for (int i=1;i<5;i++)
	{
	for (int j=1;j<11;j++)
	{
	moneyLabel[i][j].setBounds(-1000,0,0,0);
	}
	}
	for (int i=1;i<11;i++)
	{
	money2Label[i].setBounds(-1000,0,0,0);
	}
	eidosLabel.setBounds(-1000,0,0,0);
	pr1Label.setBounds(-1000,0,0,0);
	pr2Label.setBounds(-1000,0,0,0);
	equalLabel.setBounds(-1000,0,0,0);
	for (int i=1;i<4;i++)
	{
	circleLabel[i].setBounds(-1000,0,0,0);	
	}

	baseLabel.setBounds(-1000,0,0,0);
	oppLabel.setBounds(-1000,0,0,0);
	for (int i=1;i<7;i++)
	{
	answerLabel[i].setBounds(-1000,0,0,0);
	  textanswerLabel[i].setBounds(-1000,0,0,0);
	}
	
	textLabel.setBounds(-1000,0,0,0);
	for (int i=1;i<4;i++)
	{
	linetextLabel[i].setBounds(-1000,0,0,0);
	}
	baseanswerLabel.setBounds(-1000,0,0,0);
	tittle1baseLabel.setBounds(-1000,0,0,0);
	answerbaseLabel.setBounds(-1000,0,0,0);
	textanswerbaseLabel.setBounds(-1000,0,0,0);
        textanswerbaseLabel.setText("");
	buttonPanel.setBounds(-1000,0,0,0);
	for (int i=1;i<21;i++)
	{
     button[i].setBounds(-1000,0,0,0);
	}
	for (int i=1;i<11;i++)
	{
	numberLabel[i].setBounds(-1000,0,0,0);  
		textnumberLabel[i].setBounds(-1000,0,0,0);
	textnumberLabel[i].setText("");
	}
	for (int i=1;i<5;i++)
	{
		operationLabel[i].setBounds(-1000,0,0,0);
	};
	pinakasLabel.setBounds(-1000,0,0,0);
	}
 /**
  * Hides the help and sketch drawings but keeps the problem text, answer box and number buttons,
  * so the current problem stays on screen.
  */
 public void clearScreenOfhelp()
        {
	pinakasLabel.setBounds(-1000,0,0,0);
	gotextLabel.setBounds(0,0,0,0);
	gob.setBounds(0,0,0,0);
		for (int i=1;i<5;i++)
	{
	for (int j=1;j<11;j++)
	{
	moneyLabel[i][j].setBounds(-1000,0,0,0);
	}
	}
	for (int i=1;i<11;i++)
	{
	money2Label[i].setBounds(-1000,0,0,0);
	}
	eidosLabel.setBounds(-1000,0,0,0);
	pr1Label.setBounds(-1000,0,0,0);
	pr2Label.setBounds(-1000,0,0,0);
	equalLabel.setBounds(-1000,0,0,0);
	for (int i=1;i<11;i++)
	{
	 numberLabel[i].setBounds(-1000,0,0,0);  
	textnumberLabel[i].setBounds(-1000,0,0,0);
	textnumberLabel[i].setText("");
	}
	for (int i=1;i<5;i++)
	{
	operationLabel[i].setBounds(-1000,0,0,0);
	};
for (int i=1;i<4;i++)
	{
	circleLabel[i].setBounds(-1000,0,0,0);	
	}
	baseLabel.setBounds(-1000,0,0,0);
	oppLabel.setBounds(-1000,0,0,0);
	};

  /**
   * Play-screen background: hides the choice-screen panels and history, and splits the window into
   * a wall image over the top 70% and a floor image over the bottom 30%.
   */
  public void screenForPlay()
        {
clearHistoryDisplay(1);

	backgroundPanel.setBounds(-3000, 0,0,0); 
     	historyPanel.setBounds(-3000, 0,0,0); 
	historyb.setBounds(-400,0,0,0);
	newhistoryb.setBounds(-400,0,0,0);
	instructions6b.setBounds(-400,0,0,0);

	for (int i=1;i<6;i++)
	{
	circle2Label[i].setBounds(-1000,0,0,0);
	};

	infoLabel.setBounds(-1000,0,0,0);
	infoPanel.setBounds(-1000,0,0,0);
	wallPanelLabel.setBounds(0, 0, screenW, screenH);
	// This second setBounds call is the one that takes effect.
	wallPanelLabel.setBounds(0, 0, screenW,(int)(0.7*screenH));
	floorPanelLabel.setBounds(0,(int)(0.7*screenH),screenW,(int)(0.3*screenH));



findtheposition(10,150,75,60);
homeb.setBounds(xpos,ypos,xwidth,yheight);
}
/**
 * Hides the history rows, zeroes tries and successes for types 1 to 5 and rewrites the file with
 * five 0,0 lines. readRecords calls it when the file is missing or has no non-empty line, so a new
 * user starts with a zero file.
 */
public void initialiseHistory(int mode)
{
	for(int i=1;i<13;i++)
	{
	numsuccessPanel[i].setBounds(-400,0,50,50);
	numsuccessLabel[i].setBounds(-400,0,50,50);
	successPanel[i].setBounds(-400,0,50,50);
	triesPanel[i].setBounds(-400,0,50,50);
	}
	explainLabel.setBounds(-1000,0,0,0);
	explainPanel.setBounds(-1000,0,0,0);
	
	for(int i=1;i<6;i++)
	{
	histanswerLabel[i].setBounds(-1000,0,0,0);
	histtextanswerLabel[i].setBounds(-1000,0,0,0);
	circle2Label[i].setBounds(-1000,0,0,0);
	}
	for(int i=1;i<6;i++)
	{
	successes[i]=0;
	tries[i]=0;
	}

	// The file is opened for writing, which empties it, and five zero rows are written.
	HistoryData history=new HistoryData();
	history.openfile();
	for (int i = 1; i < 6; i++)
	{
	history.addRecord(0, 0);
	}
	history.closefile();
}

/**
 * Writes the current counters for types 1 to 5, one line each, replacing the file contents; ending
 * calls it after every submitted answer.
 */
public void Dealwritehistoryfile()
{
	HistoryData history=new HistoryData();
	history.openfile();
	for (int i = 1; i < 6; i++)
	{
	history.addRecord(tries[i], successes[i]);
	}
	history.closefile();

}


/**
 * Moves all twelve history rows off screen.
 */
public void clearanswersresults()
{
	for(int i=1;i<13;i++)
	{
	numsuccessPanel[i].setBounds(-400,0,50,50);
	numsuccessLabel[i].setBounds(-400,0,50,50);
	successPanel[i].setBounds(-400,0,50,50);
	triesPanel[i].setBounds(-400,0,50,50);
	}
}

/**
 * Draws one row per type, 60 design units apart: an ordinal label, "successes / tries" text, a bar
 * and a circle that starts that type. The yellow bar spans 330 units and turns red when some tries
 * failed; the green bar over it is scaled by successes / tries, so 3 of 4 covers three quarters.
 */
public void displayHistory()
{
  for (int i=1;i<6;i++)
{
circle2Label[i].setIcon(circleWIcon);
};
fromhistory = false;
	findtheposition(770,90,150,30);
	explainPanel.setBounds(xpos,ypos,xwidth,yheight);
	explainLabel.setBounds(xpos,ypos,xwidth,yheight);
		int levels=(int)(60*ypixel);
	for(int i=1;i<6;i++)
	{
// Ordinals: 1st, 2nd and 3rd are set explicitly, while 4th and 5th come from the default text.
String answerst=Integer.toString (i)+"th type";
if (i==1){answerst="1st type";};
if (i==2){answerst="2nd type";};
if (i==3){answerst="3rd type";};
	histtextanswerLabel[i].setText(answerst);
	}



int iconxPos=1270,iconyPos=140,iconwidth=45,iconheight=37;
findtheposition(iconxPos,iconyPos,iconwidth,iconheight);
	 for (int i=1;i<6;i++)
	{
	circle2Label[i].setBounds(xpos,ypos+(i-1)*levels,xwidth,yheight);
	}

int xanswer=685;
int yanswer=140;
int answerwidth=80;
int answerheight=40;
for(int i=1;i<6;i++)
{

findtheposition(xanswer,yanswer,answerwidth,answerheight);


histanswerLabel[i].setBounds(xpos,ypos+(i-1)*levels,xwidth,yheight);
histtextanswerLabel[i].setBounds(xpos,ypos+(i-1)*levels,xwidth,yheight);
}
	int numsuccessFontSize=(int)(24*xpixel);




	int xofpanel=770;

	for(int i=1;i<6;i++)
	{
findtheposition(xofpanel,yanswer,150,40);

		numsuccessPanel[i].setBounds(xpos,ypos+(i-1)*levels,xwidth,yheight); 
		String s1,s2;
		s1=Integer.toString(successes[i]);
			
		s2=Integer.toString(tries[i]);

		
	numsuccessLabel[i].setFont(new Font("Serif", Font.BOLD, numsuccessFontSize));	
	numsuccessLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
	numsuccessLabel[i].setVerticalAlignment(SwingConstants.CENTER);


    
		String st1 = s1+" / "+s2+" ";
		numsuccessLabel[i].setForeground(Color.blue);
		numsuccessLabel[i].setText(st1);
	
numsuccessLabel[i].setBounds(xpos,ypos+(i-1)*levels,xwidth,yheight);
xofpanel=930;
findtheposition(xofpanel,yanswer,330,40);


		triesPanel[i].setBounds(xpos,ypos+(i-1)*levels,xwidth,yheight);
		successPanel[i].setBounds(-1000,0,0,0);
		triesPanel[i].setBackground(Color.yellow);
                if (tries[i] >0)
                {
      		
		float a=successes[i];//number of successful tries
		float b = tries[i];//number of total tries
		if (b >a ) {triesPanel[i].setBackground(Color.red);}
		// xwidth is overwritten here, but the next row recomputes it through findtheposition.
		xwidth=(int)(a/b*xwidth);
		successPanel[i].setBounds(xpos,ypos+(i-1)*levels,xwidth,yheight);

		}
		xofpanel=770;
		
	};
}
public void readhistory()
{

                        history.readhistoryfile();

}
/**
 * Repaints the sketch from the slot flags: circles without an accepted symbol go back to white,
 * the answer box turns red when wrong and white otherwise, and each number box is red when wrong,
 * white when its slot text is the empty literal set by the reset paths, and green when it holds a
 * typed number.
 */
public void changeallLabelscolor()
{

for(int i=1;i<3;i++)
{
if (!operationiswritten[i])
{circleLabel[i].setIcon(circleWIcon);
// Clearing circle 1 in type 2 also drops the accepted symbol, so findifitiswrong sees no operation
// there.
if (theproblem==2 & i==1){operationoffirstlabel="";}

};


}

if(!isred[1]){
if (iswrong[1]) 
{answerbaseLabel.setIcon(numberRIcon); } 
else
{answerbaseLabel.setIcon(numberWIcon); }
}
if (iswrong[2]) 
{numberLabel[1].setIcon(numberRIcon); } 
else
{
// A typed number is stored through Integer.toString and is never empty, so it never matches the
// empty literal.
if (stofposition[2]=="")
{numberLabel[1].setIcon(numberWIcon);}
else
{numberLabel[1].setIcon(numberGIcon); }
}
if (iswrong[3]) 
{numberLabel[2].setIcon(numberRIcon); } 
else
{
if (stofposition[3]=="")
{numberLabel[2].setIcon(numberWIcon);}
else
{numberLabel[2].setIcon(numberGIcon); }
}
if (iswrong[4]) 
{numberLabel[3].setIcon(numberRIcon); } 
else
{
if (stofposition[4]=="")
{numberLabel[3].setIcon(numberWIcon);}
else
{numberLabel[3].setIcon(numberGIcon); }
} 
if (iswrong[5]) 
{numberLabel[4].setIcon(numberRIcon); } 
else
{
if (stofposition[5]=="")
{numberLabel[4].setIcon(numberWIcon);}
else
{numberLabel[4].setIcon(numberGIcon); }
} 

}   

/**
 * Handles clicks on the clickable labels: the sketch money strip and palette, the answer and
 * number boxes, the operation circles and symbols, and the history circles. One instance is
 * attached per label, and all of them work on the frame's shared state.
 */
class theMouseListener extends MouseInputAdapter 
 {   	

 	public theMouseListener()
 	{

 	}

    public void mouseClicked(MouseEvent e) 
	{

	for (int i=1;i<11;i++)
	{
	// Clicking a placed image removes it from the strip and closes the gap.
	if (e.getSource() == money2Label[i]) 
	{

	money2Label[i].setBounds(-1000,0,0,0);
	xofmoney=xofLabel[i];

	// Each later image moves one place left: label j − 1 takes image j's icon and index and is
	// placed at the running x, and xofLabel[j] records where the next one goes. E.g. images at 320
	// (1£, width 44), 384 (2£) and 456 (5£): removing the first puts 2£ at 320 and 5£ at 392,
	// leaving xofmoney at 572.
	for(int j=i+1;j<allmoneyLabels+1;j++)
	{	
int moneyindex=whichmoney[j];

int ww = widthofmoneyLabel[moneyindex];
int yy = heightofmoneyLabel[moneyindex];
	findtheposition(xofmoney,270,ww,yy);
switch(moneyindex){
        case 1:
            money2Label[j-1].setIcon(onepoundIcon);
            break;
        case 2:
         money2Label[j-1].setIcon(twopoundsIcon);
            break; 
		case 3:
      money2Label[j-1].setIcon(fivepoundsIcon);
            break;
			case 4:
         money2Label[j-1].setIcon(tenpoundsIcon);
            break;
    }

	money2Label[j-1].setBounds(xpos,ypos,xwidth,yheight);
	xofmoney=xofmoney+ww+20;
	whichmoney[j-1]=moneyindex;
	xofLabel[j]=xofmoney;
	}

	// The last label now duplicates its neighbour, so it is hidden before the count drops.
	money2Label[allmoneyLabels].setBounds(-1000,0,0,0);
	allmoneyLabels--;
	}
	}
	for(int i=1;i<5;i++)
	{
	// A palette click appends that denomination if the image ends before design x 1100 and fewer
	// than 10 images are placed; e.g. at x 1000 a 10£ note of width 180 would reach 1180 and is
	// refused.
	if (e.getSource() == moneyLabel[i][10]) 
	{
	
	int ww = widthofmoneyLabel[i];
	int yy = heightofmoneyLabel[i];

	if ((xofmoney+ww<1100)&(allmoneyLabels<10))
	{
	allmoneyLabels++;
	whichmoney[allmoneyLabels] =i;
	switch(i){
        case 1:
            money2Label[allmoneyLabels].setIcon(onepoundIcon);
            break;
        case 2:
         money2Label[allmoneyLabels].setIcon(twopoundsIcon);
            break; 
		case 3:
      money2Label[allmoneyLabels].setIcon(fivepoundsIcon);
            break;
			case 4:
         money2Label[allmoneyLabels].setIcon(tenpoundsIcon);
            break;
    }


	findtheposition(xofmoney,270,ww,yy);
	xofLabel[allmoneyLabels]=xofmoney;
	money2Label[allmoneyLabels].setBounds(xpos,ypos,xwidth,yheight);
	xofmoney=xofmoney+ww+20;
	};
	}
	}

	// Selecting the answer box empties it and makes the number buttons write there.
	if (e.getSource() == answerbaseLabel) 
	{
	postowrite=1;
	posofoperation=0;

textanswerbaseLabel.setText("");
stofposition[1]="";
isred[postowrite]=false;
iswrong[postowrite]=false;
changeallLabelscolor();
answerbaseLabel.setIcon(numberGIcon);
	
	}

for(int i=1;i<5;i++)
{
	// Selecting box i empties it, makes the number buttons write to slot i + 1 and rechecks the
	// sketch.
	if (e.getSource() == numberLabel[i]) 
	{
	
	postowrite=i+1;
	posofoperation=0;
	textnumberLabel[i].setText("");
	numberofLabel[i]=0;
isred[postowrite]=false;
iswrong[postowrite]=false;
stofposition[postowrite]="";
findifitiswrong();
changeallLabelscolor();
numberLabel[i].setIcon(numberGIcon);
	}
}
	
for(int i=1;i<3;i++)
{
	if (e.getSource() == circleLabel[i]) 
	{

boolean istouch=true;
// In type 4 the circle preset by sketchproblem4 cannot be selected.
if((theproblem==4)&(thegivenoperation==i)){istouch=false;}

if(istouch)
{

operationiswritten[i]=false;
	posofoperation=i;
findifitiswrong();
changeallLabelscolor();
circleLabel[i].setIcon(circleGIcon);
}

	}

}
for(int i=1;i<6;i++)
{
// A history row starts that type at once; fromhistory makes imagesrun keep theproblem instead of
// drawing one.
if (e.getSource() == circle2Label[i]) 
	{

circle2Label[i].setIcon(circleGIcon);
	theproblem=i;

 fromhistory = true;
        	clearScreenOfplay();
        	screenForPlay();


	playb.setEnabled(false);
	homeb.setEnabled(false);
	helpb.setEnabled(false);
	sketchb.setEnabled(false);
	imagesrun();

	}}

         
	for(int i=1;i<5;i++)
	{
	// A symbol counts only while a circle is selected. Accepted: plus for type 1, times for type
	// 2, divide for type 3, minus in circle 1 and divide in circle 2 for type 5; for type 4 plus,
	// or times when circle 2 already holds the preset plus.
	if ((posofoperation>0)&(e.getSource() == operationLabel[i]))
	{
	int correctones=1;
	if((theproblem==4)&(thegivenoperation==2)){correctones=3;}
if((((theproblem==1)&(i==correctones))|((theproblem==2)&(i==3))|((theproblem==3)&(i==4))|((theproblem==4)&(i==correctones))|
(((theproblem==5)&(((posofoperation==1)&(i==2))|((posofoperation==2)&(i==4)))))))
{
operationiswritten[posofoperation]=true;

switch(i){
	        case 1:
	          circleLabel[posofoperation].setIcon(plusIcon);
	            break;
	        case 2:
	         circleLabel[posofoperation].setIcon(minusIcon);
	            break; 
			case 3:
	      circleLabel[posofoperation].setIcon(timesIcon);
		operationoffirstlabel="*";
	            break;
				case 4:
	         circleLabel[posofoperation].setIcon(divideIcon);
	            break;
	    }

}
else
{
// A rejected symbol turns the circle red, except that in type 2 a plus is rejected only when the
// count is not 2; with a count of 2 the plus is judged below by labelsnumaccepted.
if(theproblem!=2)
{
circleLabel[posofoperation].setIcon(circleRIcon);
}
if((theproblem==2) &((i==2) |(i==4))){circleLabel[posofoperation].setIcon(circleRIcon);}
if((theproblem==2)&(i==1)&(thenum[1]!=2))
{
circleLabel[posofoperation].setIcon(circleRIcon);
}
}
if(theproblem==2){findifitiswrong();}
// With a count of 2, + is accepted in circle 1 when neither box holds a number other than the
// denomination.
if((theproblem==2)&(i==1)&(thenum[1]==2))
{
if(labelsnumaccepted()){
circleLabel[posofoperation].setIcon(plusIcon);
operationoffirstlabel="+";
operationiswritten[1]=true;
}
}
}

		};
};
	
 /**
  * True unless box 1 or box 2 holds a nonzero number other than thenum[2]; & binds tighter than |,
  * so each box is tested as a pair. E.g. denomination 5 with boxes 5 and empty gives true, with 3
  * and 5 false.
  */
 public boolean labelsnumaccepted()
{
boolean istouch=false;

if((numberofLabel[1] != 0)&(numberofLabel[1]!= thenum[2])|
  (numberofLabel[2] != 0)&(numberofLabel[2]!= thenum[2]))
{}
else
{
istouch=true;

}

return istouch;
}  


	    public void mouseDragged(MouseEvent e) 
        {

                       

        }            
         public void mousePressed(MouseEvent e) 
        { 

                }

 

        public void mouseReleased(MouseEvent e) 
        {                  

                        

        }



        public void mouseEntered(MouseEvent e) 
        {  
                }

       
        public void mouseExited(MouseEvent e) 
        {  
                }
                            
    } 

/**
 * Runs after each problem is written: disables the instruction, help and sketch buttons, and on
 * the first problem only calls Sound.play and sleeps 4 seconds with wait set; it then re-enables
 * instruction 1, help and sketch and clears firsttime, so later rounds skip the sound and the
 * pause.
 */
class sayfirstinstruction implements Runnable
{
public void run( )
{

instructions1b.setEnabled(false);
instructions2b.setEnabled(false);
instructions3b.setEnabled(false);
helpb.setEnabled(false);
sketchb.setEnabled(false);
try{

if(firsttime)
{
wait = true;

Sound.play("Files/Sounds/answerorbuttons.wav");
Thread.sleep(4000);
wait = false;
}
}catch(Exception e) {};
instructions1b.setEnabled(true);
helpb.setEnabled(true);
sketchb.setEnabled(true);

firsttime=false;
}
}


/**
 * Disables the controls, plays two narration clips with pauses of 3.4 and 3 seconds, then clears
 * wait and re-enables them, the sketch instruction buttons only while sketch mode is on.
 */
class instructions1 implements Runnable
{
public void run( )
{

instructions1b.setEnabled(false);
instructions2b.setEnabled(false);
instructions3b.setEnabled(false);
helpb.setEnabled(false);
sketchb.setEnabled(false);

try{
           Sound.play("Files/Sounds/clickteacher.wav");
        
          
	        Thread.sleep(3400);
    
             Sound.play("Files/Sounds/toworkliketeacher.wav");
	      Thread.sleep(3000);

		wait = false;
	instructions1b.setEnabled(true);

	helpb.setEnabled(true);
	sketchb.setEnabled(true);

if (tosketch)
{
	instructions2b.setEnabled(true);
	instructions3b.setEnabled(true);
	

}
}catch(Exception e) {};

}
}



/**
 * Same pattern with one clip and a 9.2 second pause; the three instruction buttons are re-enabled
 * whether or not sketch mode is on.
 */
class sketchinstructions1 implements Runnable
{
public void run( )
{
instructions1b.setEnabled(false);
instructions2b.setEnabled(false);
instructions3b.setEnabled(false);
helpb.setEnabled(false);
sketchb.setEnabled(false);
try{

Sound.play("Files/Sounds/towriteat2.wav");

Thread.sleep(9200);

		wait = false;
instructions1b.setEnabled(true);
instructions2b.setEnabled(true);
instructions3b.setEnabled(true);


helpb.setEnabled(true);
sketchb.setEnabled(true);

}catch(Exception e) {};
}
}
/**
 * Same pattern with one clip and an 8.2 second pause.
 */
class sketchinstructions2 implements Runnable
{
public void run( )
{


instructions1b.setEnabled(false);
instructions2b.setEnabled(false);
instructions3b.setEnabled(false);

helpb.setEnabled(false);
sketchb.setEnabled(false);

try{
           Sound.play("Files/Sounds/tosketch.wav");
	     
	        Thread.sleep(8200);
	wait = false;
instructions1b.setEnabled(true);
instructions2b.setEnabled(true);
instructions3b.setEnabled(true);


helpb.setEnabled(true);

sketchb.setEnabled(true);





}catch(Exception e) {};
}}

/**
 * Choice-screen variant: locks play, history, clear history and this instruction button for 9.6
 * seconds.
 */
class chooseprobleminstructions implements Runnable
{
public void run( )
{
playb.setEnabled(false);
historyb.setEnabled(false);
newhistoryb.setEnabled(false);
instructions6b.setEnabled(false);
try{
 Sound.play("Files/Sounds/dialexeprovlima.wav");
	         Thread.sleep(9600);

		wait = false;
playb.setEnabled(true);
historyb.setEnabled(true);
newhistoryb.setEnabled(true);
instructions6b.setEnabled(true);


}catch(Exception e) {};
}
}



/**
 * Help variant: locks the go arrow and its instruction button with the others for 4.5 seconds,
 * then re-enables them all.
 */
class goinstructions1 implements Runnable
{
public void run( )
{

instructions1b.setEnabled(false);
instructions2b.setEnabled(false);
instructions3b.setEnabled(false);
instructions5b.setEnabled(false);
gob.setEnabled(false);
helpb.setEnabled(false);

sketchb.setEnabled(false);
try{
Sound.play("Files/Sounds/meroslisis.wav");
        
	
	        Thread.sleep(4500);
wait = false;
instructions1b.setEnabled(true);
instructions5b.setEnabled(true);
gob.setEnabled(true);
helpb.setEnabled(true);
sketchb.setEnabled(true);
}catch(Exception e) {};


}
}
/**
 * Round-over variant: locks play, home, again and this instruction button for 6.2 seconds.
 */
class playagaininstructions implements Runnable
{
public void run( )
{

instructions4b.setEnabled(false);
playb.setEnabled(false);
homeb.setEnabled(false);

againb.setEnabled(false);
try{
           Sound.play("Files/Sounds/forsameproblem.wav");
        
	
	        Thread.sleep(6200);
	wait = false;
instructions4b.setEnabled(true);
playb.setEnabled(true);
homeb.setEnabled(true);


againb.setEnabled(true);


}catch(Exception e) {};
}
}
/**
 * Plays the sketch narration with a 2.6 second pause only the first time sketch mode opens, then
 * always clears wait and re-enables the controls; sketchfirsttime stays false afterwards.
 */
class sketchinstructionsinit implements Runnable
{
public void run( )
{

instructions1b.setEnabled(false);
instructions2b.setEnabled(false);
instructions3b.setEnabled(false);

helpb.setEnabled(false);
sketchb.setEnabled(false);


try{
	if(	sketchfirsttime)
	{
		Sound.play("Files/Sounds/pressbeside.wav");

		Thread.sleep(2600);
	}
		wait = false;
instructions1b.setEnabled(true);
instructions2b.setEnabled(true);
instructions3b.setEnabled(true);
helpb.setEnabled(true);

sketchb.setEnabled(true);






sketchfirsttime=false;



}catch(Exception e) {};
}
}


 /**
  * Judges a submitted answer on its own thread. Every submission adds a try for the type, and only
  * a correct answer without help adds a success, so two wrong answers followed by a right one
  * without help record 3 tries and 1 success. A correct answer shows its unit, waits 1.5 seconds
  * and switches to the round-over buttons; a wrong one marks the box red and leaves the round
  * open. The history file is rewritten in both cases.
  */
 class ending implements Runnable 
{

 public void run( ) 
{ 
try{

// typeofproblem indexes the counters, 1 to 5.
tries[typeofproblem ]+=1;
if (theAnswer==theRezult)
{

answerbaseLabel.setIcon(numberGIcon); 

writeeidos();
if (!(hastakenhelp))
{
	Sound.play("Files/Sounds/bravo.wav"); 
successes[typeofproblem ] +=1;
}
else
{
Sound.play("Files/Sounds/correct.wav"); 

};
Thread.sleep(1500);
againb.setEnabled(true);

clearScreenOfplay();
homeb.setEnabled(true);
playb.setEnabled(true); 
helpb.setEnabled(false);
sketchb.setEnabled(false);
instructions1b.setEnabled(false);
instructions2b.setEnabled(false);
instructions3b.setEnabled(false);
instructions5b.setEnabled(false);
gob.setEnabled(false);
instructions4b.setEnabled(true);
wait = false;
Dealwritehistoryfile();


}

if (theAnswer!=theRezult)
{

answerbaseLabel.setIcon(numberRIcon);

Dealwritehistoryfile();

Sound.play("Files/Sounds/tryagain.wav");
Thread.sleep(1500);


}

}catch(Exception e) {};
}

/**
 * Unit shown after the answer: " pounds" for types 1, 2 and 4, whose answer is an amount; types 3
 * and 5 count items, so they show the plural note phrase when the denomination is above 2 and the
 * plural coin phrase otherwise.
 */
public void writeeidos()
{
String eidos=" pounds";

if (((theproblem==3)|(theproblem==5)))
{	
if (thenum[2] > 2){eidos=theword[4];} 
else{eidos=theword[3];}


}
findtheposition(720,165,250,50);

eidosLabel.setText(eidos);
eidosLabel.setBounds(xpos,ypos,xwidth,yheight);
}

}
	
 
/**
 * Runs one help step on its own thread: shows the board, the go arrow and its hint, draws the part
 * of the worked solution for thestep through help1 to help5, and finally clears wait.
 */
class teacherhelp implements Runnable 
{
int[] num = new int[4]; 

public void run( )
 { 


for(int i=1;i<6;i++)
{
numberLabel[i].setIcon(numberGIcon);
}

answerbaseLabel.setIcon(numberGIcon);

findtheposition(300,240,800,320);

pinakasLabel.setBounds(xpos,ypos,xwidth,yheight);

	findtheposition(310,510,45,40);
    	gob.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(365,515,500,30);
    	gotextLabel.setBounds(xpos,ypos,xwidth,yheight);
 gotextLabel.setText("click on the arrow, if it is enabled");
     if(theproblem==1){help1();}
   
// Type 2 has count + 1 steps after step 0, one per added item and a last one for the product; the
// arrow turns off at that last step.
if((theproblem==2) & (thestep < thenum[1]+2))
{
help2();
if(thestep==thenum[1]+1){gob.setEnabled(false);}
}

// Types 3 to 5 draw nothing at step 0; the first arrow press starts them.
if((theproblem==3) & (thestep > 0)){help3();}
if((theproblem==4) & (thestep > 0))
{
help4();
}
if((theproblem==5) & (thestep > 0)){help5();}

wait = false;
  


}
/**
 * Step n (1 to 3) draws the image of thenum[n] at xinitial1, shows its value in box n at x 540 +
 * 160×(n − 1), and from step 2 places a plus between the boxes; step 3 turns the arrow off. E.g.
 * values 5, 1 and 2 build "5 + 1 + 2" over three presses.
 */
public void help1()
{
try{
if(thestep>0) 
{findtheposition(320,420,200,30);
if(thesex==1){pr1Label.setText("money he has:");} 
else{pr1Label.setText("money she has:");}
pr1Label.setBounds(xpos,ypos,xwidth,yheight);}

int numdraw=money[thenum[thestep]];
int ww = widthofmoneyLabel[numdraw];
int yy = heightofmoneyLabel[numdraw];

findtheposition(xinitial1,270,ww,yy);

moneyLabel[numdraw][1].setBounds(xpos,ypos,xwidth,yheight);
xinitial1=xinitial1+ww+20;
String st2a;
st2a=Integer.toString(thenum[thestep]);
findtheposition(xinitial2+(thestep-1)*160,410,70,50);

numberLabel[thestep].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[thestep].setBounds(xpos,ypos,xwidth,yheight);

textnumberLabel[thestep].setText(st2a);

if(thestep==2)
{
operationLabel[1].setIcon(plusIcon);
findtheposition(635,416,45,37);
operationLabel[1].setBounds(xpos,ypos,xwidth,yheight);}


if(thestep==3)
{
operationLabel[2].setIcon(plusIcon);
findtheposition(795,416,45,37);
operationLabel[2].setBounds(xpos,ypos,xwidth,yheight);

gob.setEnabled(false);
}



}catch(Exception e) {};

;
}



     /**
      * Steps 1 to count each add one image of the denomination and extend the sum text, e.g. "2 +
      * 2 + 2" for three 2£ coins; the step after that shows the text "which is the same with"
      * followed by 3 × 2 and "pounds".
      */
     public void help2()
        {
try{
if(thestep<thenum[1]+1)
{
int numdraw=money[thenum[2]];
int ww = widthofmoneyLabel[numdraw];
int yy = heightofmoneyLabel[numdraw];

findtheposition(xinitial1,270,ww,yy);

moneyLabel[numdraw][thestep].setBounds(xpos,ypos,xwidth,yheight);
xinitial1=xinitial1+ww+20;
String st2a;
st2a=Integer.toString(thenum[2]);

if(thestep==1)
{stmoney=st2a;}
else
{stmoney=stmoney+" + "+st2a;}
findtheposition(400,370,1000,50);
textnumberLabel[9].setText(stmoney);

textnumberLabel[9].setBounds(xpos,ypos,xwidth,yheight);
}
else
{

findtheposition(300,440,400,50);

textnumberLabel[3].setText("which is the same with");

textnumberLabel[3].setBounds(xpos,ypos,xwidth,yheight);
findtheposition(700,440,60,50);

String st2a=Integer.toString(thenum[1]);

numberLabel[1].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[1].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[1].setText(st2a);

operationLabel[1].setIcon(timesIcon);
findtheposition(770,446,45,37);
operationLabel[1].setBounds(xpos,ypos,xwidth,yheight);

st2a=Integer.toString(thenum[2]);

findtheposition(825,440,60,50);

numberLabel[2].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[2].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[2].setText(st2a);

findtheposition(890,440,150,50);

textnumberLabel[4].setText("pounds");
textnumberLabel[4].setBounds(xpos,ypos,xwidth,yheight);
}
}catch(Exception e) {};
}




        /**
         * Draws count = total / denomination images 20 units apart, then the string in
         * questionmark times the denomination equals the total; step 2 adds total ÷ denomination
         * on the right and turns the arrow off.
         */
        public void help3()
        {

try{
int givenx=320;
int numdraw=money[thenum[2]];
for (int k=1;k<thenum[1]/thenum[2]+1;k++)

{
int ww = widthofmoneyLabel[numdraw];
int yy = heightofmoneyLabel[numdraw];
findtheposition(givenx,270,ww,yy);
moneyLabel[numdraw][k].setBounds(xpos,ypos,xwidth,yheight);givenx+=20;

}


String questionmark=";";

String st2b=Integer.toString(thenum[2]);
									

	findtheposition(320,410,70,50);
	numberLabel[1].setBounds(xpos,ypos,xwidth,yheight);
	textnumberLabel[1].setBounds(xpos,ypos,xwidth,yheight);
	textnumberLabel[1].setText(questionmark);
	
		findtheposition(455,410,70,50);
	numberLabel[2].setBounds(xpos,ypos,xwidth,yheight);
	textnumberLabel[2].setBounds(xpos,ypos,xwidth,yheight);
	
	textnumberLabel[2].setText(st2b);


	
	operationLabel[1].setIcon(timesIcon);
	findtheposition(400,416,45,37);
	operationLabel[1].setBounds(xpos,ypos,xwidth,yheight);


	findtheposition(535,416,45,37);
	equalLabel.setBounds(xpos,ypos,xwidth,yheight);

	findtheposition(590,410,70,50);
	numberLabel[3].setBounds(xpos,ypos,xwidth,yheight);
	textnumberLabel[3].setBounds(xpos,ypos,xwidth,yheight);
	
	String st2a;
	st2a=Integer.toString(thenum[1]);
	textnumberLabel[3].setText(st2a);

if (thestep==2)
{
givenx=720;

for (int k=1;k<3;k++)

{
st2a=Integer.toString(thenum[k]);

	findtheposition(givenx+(k-1)*145,410,70,50);
	numberLabel[3+k].setBounds(xpos,ypos,xwidth,yheight);
	textnumberLabel[3+k].setBounds(xpos,ypos,xwidth,yheight);
	
	textnumberLabel[3+k].setText(st2a);

}
gob.setEnabled(false);
operationLabel[2].setIcon(divideIcon);
findtheposition(805,416,45,37);
operationLabel[2].setBounds(xpos,ypos,xwidth,yheight);


}

	}catch(Exception e) {};
}
        /**
         * Draws the count of repeated items and the boxes count × denomination; from step 2 it
         * also draws the single item after them, adds + single value and turns the arrow off.
         */
        public void help4()
        {

try{
int numdraw;
int ww; 

int yy;
int givenx=320;

for (int k1=1;k1<thenum[1]+1;k1++)
{numdraw=money[thenum[2]];
  	  ww = widthofmoneyLabel[numdraw];
	 yy = heightofmoneyLabel[numdraw];
findtheposition(givenx,270,ww,yy);

moneyLabel[numdraw][k1].setBounds(xpos,ypos,xwidth,yheight);
givenx=givenx+ww+20;
}


findtheposition(320,370,200,30);
if(thesex==1){pr1Label.setText("money he has:");} 
else{pr1Label.setText("money she has:");}
pr1Label.setBounds(xpos,ypos,xwidth,yheight);
if(thestep>1)

{
numdraw=money[thenum[3]];

ww = widthofmoneyLabel[numdraw];  
yy = heightofmoneyLabel[numdraw];
findtheposition(givenx,270,ww,yy);
moneyLabel[numdraw][1].setBounds(xpos,ypos,xwidth,yheight);

}



givenx=320;

for (int k1=1;k1<3;k1++)

{
String st3=Integer.toString(thenum[k1]);

	findtheposition(givenx+(k1-1)*160,410,70,50);

	numberLabel[k1].setBounds(xpos,ypos,xwidth,yheight);
	textnumberLabel[k1].setBounds(xpos,ypos,xwidth,yheight);
	textnumberLabel[k1].setText(st3);

}

operationLabel[1].setIcon(timesIcon);

findtheposition(410,416,45,37);

operationLabel[1].setBounds(xpos,ypos,xwidth,yheight);


if(thestep>1)
{

operationLabel[2].setIcon(plusIcon);
findtheposition(570,416,45,37);

operationLabel[2].setBounds(xpos,ypos,xwidth,yheight);
String st2a=Integer.toString(thenum[3]);
findtheposition(635,410,70,50);
numberLabel[3].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[3].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[3].setText(st2a);
gob.setEnabled(false);
} 

}catch(Exception e) {};
  }
		/**
		 * Reveals the type 5 solution over steps 1 to 8. The single item and the repeated items
		 * are drawn at every step, then step 2 adds the first explanation line, 3 the total, 4
		 * minus and the single value while removing the single item's image, 5 the second line, 6
		 * the difference, 7 the divide sign and 8 the denomination, where the arrow stops.
		 */
		public void help5()
        	{
		try{
int numdraw;
int ww; 

int yy;


int givenx=320;

numdraw=money[thenum[1]];

ww = widthofmoneyLabel[numdraw];           
 yy = heightofmoneyLabel[numdraw];               
findtheposition(givenx,270,ww,yy);

moneyLabel[numdraw][1].setBounds(xpos,ypos,xwidth,yheight);
givenx=givenx+ww+20;


// The repeated items are drawn 10 units apart, narrower than any image, so they overlap into a
// stack.
for (int k1=1;k1<(thenum[3]-thenum[1])/thenum[2]+1;k1++)

{
numdraw=money[thenum[2]];
ww = widthofmoneyLabel[numdraw];                 
yy = heightofmoneyLabel[numdraw];               
findtheposition(givenx,270,ww,yy);

moneyLabel[numdraw][k1].setBounds(xpos,ypos,xwidth,yheight);
givenx=givenx+10;

}
String st2a; 

String pr1text="";
String pr2text="";
String valuetext="";
// money[thenum[2]] is the image index of the repeated denomination; in type 5 thenum[2] is only 1,
// 2 or 5, so indexes 1 to 3 occur here.
if(money[thenum[2]]==1) {valuetext="1"+theword[14];}
if(money[thenum[2]]==2) {valuetext="2"+theword[14];}
if(money[thenum[2]]==3) {valuetext="5"+theword[14];}
if(money[thenum[2]]==4) {valuetext="2"+theword[14];}

if(money[thenum[2]]==1) {pr1text="We find how much "+theword[14]+" are the coins of "+valuetext;};
if(money[thenum[2]]==2) {pr1text="We find how much "+theword[14]+" are the coins of "+valuetext;};
if(money[thenum[2]]>2){pr1text="We find how much "+theword[14]+" are the bank notes of "+valuetext+":";};
if(money[thenum[2]]==1) {pr2text="We find how much are the coins of "+valuetext;};
if(money[thenum[2]]==2) {pr2text="We find how much are the coins of "+valuetext;};
if(money[thenum[2]]>2){pr2text="We find how much are the bank notes of "+valuetext;};

findtheposition(320,370,550,40);
pr1Label.setText(pr1text);
if(thestep>1){pr1Label.setBounds(xpos,ypos,xwidth,yheight);}
String st5a=Integer.toString(thenum[3]);
if(thestep>2){
findtheposition(870,370,70,50);
numberLabel[1].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[1].setBounds(xpos,ypos,xwidth,yheight);
	
textnumberLabel[1].setText(st5a);
};
if(thestep>3)
{
operationLabel[1].setIcon(minusIcon);

findtheposition(950,376,45,37);

operationLabel[1].setBounds(xpos,ypos,xwidth,yheight);
st2a=Integer.toString(thenum[1]);

findtheposition(1005,370,70,50);

numberLabel[2].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[2].setBounds(xpos,ypos,xwidth,yheight);
	
textnumberLabel[2].setText(st2a);


numdraw=money[thenum[1]];


moneyLabel[numdraw][1].setBounds(-1000,0,0,0);
}


if(thestep>4)
{
findtheposition(320,450,550,40);
pr2Label.setBounds(xpos,ypos,xwidth,yheight);
pr2Label.setText(pr2text);
}

if(thestep>5)
{
st5a=Integer.toString(thenum[3]-thenum[1]);
findtheposition(870,450,70,50);
numberLabel[3].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[3].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[3].setText(st5a);
}
if(thestep>6)
{
operationLabel[2].setIcon(divideIcon);
findtheposition(950,456,45,37);

operationLabel[2].setBounds(xpos,ypos,xwidth,yheight);
}
if(thestep>7)
{

st2a=Integer.toString(thenum[2]);

findtheposition(1005,450,70,50);

numberLabel[4].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[4].setBounds(xpos,ypos,xwidth,yheight);
	
textnumberLabel[4].setText(st2a);
gob.setEnabled(false);
}

}catch(Exception e) {};
}
}

 /**
  * Sets up sketch mode: shows the board, a column of the four operation symbols at x 250 and the
  * palette of four denominations at x 1120, lays out the boxes and circles for the current type,
  * then clears wait.
  */
 class sketchproblem implements Runnable 
{
public void run( )
 { 

instructions2b.setEnabled(true);
instructions3b.setEnabled(true);
instructions5b.setEnabled(false);
gob.setEnabled(false);

findtheposition(300,240,800,300);

pinakasLabel.setBounds(xpos,ypos,xwidth,yheight);

operationLabel[1].setIcon(plusIcon);
operationLabel[2].setIcon(minusIcon);
operationLabel[3].setIcon(timesIcon);
operationLabel[4].setIcon(divideIcon);

for(int i=1;i<5;i++)
{
findtheposition(250,300+(i-1)*45,45,37);
operationLabel[i].setBounds(xpos,ypos,xwidth,yheight);
}
int yy=230,ww,hh;
for(int i=1;i<5;i++){

// The palette images are stacked with 10 units between them: 1£ at y 230, 2£ at 284, 5£ at 346 and
// 10£ at 440.
ww = widthofmoneyLabel[i];
hh = heightofmoneyLabel[i];
findtheposition(1120,yy,ww,hh);

moneyLabel[i][10].setBounds(xpos,ypos,xwidth,yheight);

yy=yy+hh+10;
}

if(theproblem==1){sketchproblem1();}

if(theproblem==2){sketchproblem2();}

if(theproblem==3){sketchproblem3();}

if(theproblem==4){sketchproblem4();}
if(theproblem==5){sketchproblem5();} 

wait=false;

}

/**
 * Three white boxes 160 units apart with an empty circle between each pair.
 */
public void sketchproblem1()
{
try{

theoperation[1]=1;
theoperation[2]=1;


int givenx=320;

for(int k=1;k<4;k++){

	
numberLabel[k].setIcon(numberWIcon);
findtheposition(givenx+(k-1)*160,410,70,50);

numberLabel[k].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[k].setBounds(xpos,ypos,xwidth,yheight);
}

circleLabel[1].setIcon(circleWIcon);
findtheposition(415,416,45,37);
circleLabel[1].setBounds(xpos,ypos,xwidth,yheight);

circleLabel[2].setIcon(circleWIcon);
findtheposition(575,416,45,37);
circleLabel[2].setBounds(xpos,ypos,xwidth,yheight);


}catch(Exception e) {};
}



/**
 * Two white boxes with one empty circle between them; type 3 uses the same layout.
 */
public void sketchproblem2()
{
try{

int givenx=320;
for(int k=1;k<3;k++){

	
numberLabel[k].setIcon(numberWIcon);
findtheposition(givenx+(k-1)*160,410,70,50);

numberLabel[k].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[k].setBounds(xpos,ypos,xwidth,yheight);
}

circleLabel[1].setIcon(circleWIcon);
findtheposition(410,416,45,37);
circleLabel[1].setBounds(xpos,ypos,xwidth,yheight);

}catch(Exception e) {};



}


public void sketchproblem3()
{
try{

int givenx=320;
for(int k=1;k<3;k++){

	
numberLabel[k].setIcon(numberWIcon);
findtheposition(givenx+(k-1)*160,410,70,50);

numberLabel[k].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[k].setBounds(xpos,ypos,xwidth,yheight);
}
circleLabel[1].setIcon(circleWIcon);
findtheposition(410,416,45,37);
circleLabel[1].setBounds(xpos,ypos,xwidth,yheight);


}
catch(Exception e) {};

}

/**
 * Two boxes with two circles plus a third box at x 635 for the single item. One circle is filled
 * in beforehand and marked written, so checks and clicks treat it as given: times in circle 1 when
 * thegivenoperation is 1 or the count is 2, otherwise plus in circle 2.
 */
public void sketchproblem4()
{
try{

int givenx=320;
for(int k=1;k<3;k++){

	
numberLabel[k].setIcon(numberWIcon);
findtheposition(givenx+(k-1)*160,410,70,50);

numberLabel[k].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[k].setBounds(xpos,ypos,xwidth,yheight);
}

circleLabel[1].setIcon(circleWIcon);
findtheposition(410,416,45,37);
circleLabel[1].setBounds(xpos,ypos,xwidth,yheight);

circleLabel[2].setIcon(circleWIcon);
findtheposition(570,416,45,37);
circleLabel[2].setBounds(xpos,ypos,xwidth,yheight);

if(thenum[1]==2){thegivenoperation=1;}
if(thegivenoperation==1)
{circleLabel[1].setIcon(timesIcon);
}
else
{
circleLabel[2].setIcon(plusIcon);
};
operationiswritten[thegivenoperation]=true;

findtheposition(635,410,70,50);
numberLabel[3].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[3].setBounds(xpos,ypos,xwidth,yheight);
numberLabel[3].setIcon(numberWIcon);
}
catch(Exception e) {};
}
/**
 * Box, circle, box at x 320, 410 and 480, then box, circle, box at 700, 790 and 860, matching
 * total − single value, then difference ÷ denomination.
 */
public void sketchproblem5()
{



try{

theoperation[1]=2;
theoperation[2]=4;
int givenx=320;


numberLabel[1].setIcon(numberWIcon);
findtheposition(givenx,410,70,50);

numberLabel[1].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[1].setBounds(xpos,ypos,xwidth,yheight);

circleLabel[1].setIcon(circleWIcon);
findtheposition(410,416,45,37);
circleLabel[1].setBounds(xpos,ypos,xwidth,yheight);

givenx=givenx+160;
numberLabel[2].setIcon(numberWIcon);
findtheposition(givenx,410,70,50);

numberLabel[2].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[2].setBounds(xpos,ypos,xwidth,yheight);

givenx=700;

numberLabel[3].setIcon(numberWIcon);
findtheposition(givenx,410,70,50);

numberLabel[3].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[3].setBounds(xpos,ypos,xwidth,yheight);


circleLabel[2].setIcon(circleWIcon);
findtheposition(givenx+90,416,45,37);
circleLabel[2].setBounds(xpos,ypos,xwidth,yheight);

numberLabel[4].setIcon(numberWIcon);
findtheposition(givenx+160,410,70,50);

numberLabel[4].setBounds(xpos,ypos,xwidth,yheight);
textnumberLabel[4].setBounds(xpos,ypos,xwidth,yheight);


}catch(Exception e) {};
}




}


/**
 * Reads and writes the per-user history file, one tries,successes line per type. It works directly
 * on the frame's tries and successes arrays and on the frame's Scanner, while each instance keeps
 * its own Formatter for writing.
 */
class HistoryData
{
private Formatter output;

/**
 * Opens the file for writing through a Formatter, which empties an existing file; returns 0 on
 * success, or 1 on any failure with output left null so addRecord writes nothing.
 */
public int openfile()
    {

        try {
            File dataFile = DataPaths.getDataFile("Files/"+filenameSt);
            output = new Formatter(dataFile);
            return 0;
        } catch (Exception e) 
        {
          output = null;
          return 1;
        }
    }

public void closefile()
    {
        if(output!=null) {
          output.close();
          output = null;
        }
    }

/**
 * Returns 0 with the frame's Scanner set, or 1 with it null when the file is missing.
 */
public int openfileRead()
{
  try
  {
    File dataFile = DataPaths.getDataFile("Files/"+filenameSt);
    input = new Scanner( dataFile, "UTF-8" ); // attach to file
    return 0;
  } catch ( FileNotFoundException fnff )
  {
     input = null;
      return 1;
  }
}    
public void closefileRead()
{
     if ( input != null )
        {input.close();input = null;}
    }

/**
 * A fresh instance opens the file, but input belongs to the frame, so this instance's readRecords
 * and closefileRead read and close that same Scanner; a missing file is replaced by a zero file.
 */
public void readhistoryfile()
{
	HistoryData history=new HistoryData();

                int ext= history.openfileRead( );

                if (0==ext)
                {
                	readRecords();
                    closefileRead();

                }
                else
                {
                	initialiseHistory(1);
                }
}           
/**
 * Writes types 1 to n − 1, so n = 6 writes all five.
 */
public void writehistoryfile(int n)
{

	openfile();
	for (int i = 1; i < n; i++)
	{
	addRecord(tries[i], successes[i]);
	}
	closefile();

}

/**
 * Fills tries and successes from successive non-empty lines, line k into slot k. A line without a
 * comma still advances k but leaves its slot unchanged; when no non-empty line exists, the file is
 * reset to zeros.
 */
public void readRecords()
{
			int k=0;			

			if ( input==null ) // if there is no file to read
          {
          	initialiseHistory(1);
           
          }
          else
          { 
// each line holds "tries,successes" for one problem type
			while (input.hasNextLine()) 
			{

				String wholeLine=input.nextLine();
				// Blank lines are skipped without advancing k.
				if (wholeLine.length()==0){continue;}
  				k++;

				String st1,st2;
				
				int commaIndex = wholeLine.indexOf(',');
                    if (commaIndex < 0) {continue;}
				st1=wholeLine.substring(0, commaIndex).trim();
				st2=wholeLine.substring(commaIndex + 1).trim();
			
				// parseInt throws on text that is not a plain integer after trimming, and nothing
				// here catches it.
				tries[k]=Integer.parseInt(st1);
				successes[k]=Integer.parseInt(st2);

			}
			if(k==0) {initialiseHistory(1);}

}

}
/**
 * Writes one "tries,successes" line.
 */
public void addRecord(int numtries,int numsuccesses)
    {
        try
        {
            // Skipped when openfile failed, so the counters are not saved and no error appears; a
            // formatting error shows a dialog instead.
            if(output==null) {return;}
            else
            {
                output.format( "%d,%d%n",numtries, numsuccesses);
            }
        }
        catch (Exception e)
        {JOptionPane.showMessageDialog(null,
                "ERROR in addRecord:\n" + e.toString() );        }
    }
}

}
