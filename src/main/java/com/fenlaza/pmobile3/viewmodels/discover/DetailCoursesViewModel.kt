/*
 * Supplies the course-detail screen with a fixed set of six courses held in memory, published
 * through LiveData rather than loaded from any outside source. A caller invokes
 * getDataDetailCourse, which builds one list of content sections and one trainer record, then
 * builds six CourseModel entries that all point at those same two objects, and finally sets the
 * result on mListDetailCourses in a single assignment. Observers see nothing until that method has
 * run, and each later call replaces the whole list with newly built objects. The companion
 * constant and the two private link fields supply the trainer label and picture links repeated
 * across entries.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.model.CourseContent
import com.fenlaza.pmobile3.model.CourseModel
import com.fenlaza.pmobile3.model.Trainer

/**
 * Keeps no state besides the published list and its constant links, so the catalogue lives as long
 * as this ViewModel instance and is rebuilt only when getDataDetailCourse is called again.
 */
class DetailCoursesViewModel : ViewModel() {

    /**
     * Public and mutable, so any holder of this view model can both observe it and overwrite it.
     * Its value stays null until getDataDetailCourse has run once, and observers then receive all
     * six courses as one list, in the order the entries are written below.
     */
    val mListDetailCourses = MutableLiveData<List<CourseModel>>()

    /**
     * Avatar link passed as the fifth argument of every CourseModel below, so all six courses show
     * the same avatar. Change this one literal to change it everywhere.
     */
    private val mLinkAvatar =
        "https://s3-alpha-sig.figma.com/img/aa72/6c62/fd4814fe64c37546451648c6cebb7bd8?Expires=1642982400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER"


    /**
     * Picture link handed only to the single Trainer built in getDataDetailCourse, and every
     * course shares that Trainer.
     */
    private val mImageTrainer =
        "https://s3-alpha-sig.figma.com/img/1981/1403/5e048c874e680879057bc0c8445891fb?Expires=1642982400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER"


    /**
     * Builds the whole catalogue synchronously and publishes it with a direct value assignment, so
     * it must be called on the main thread, where LiveData allows setValue. Nothing is cached
     * between calls. Each call creates new content, trainer and course objects and replaces the
     * previous list, and observers are notified again even when the data is identical.
     */
    fun getDataDetailCourse() {

        // Collects all six courses before anything is published, so observers never see a partly
        // filled list.
        val mListDetail = mutableListOf<CourseModel>()

        // One section list shared by every course below. It is mutable, so adding or removing a
        // section after the courses are built would change what all six courses show.
        val contentDetailCourse1 = mutableListOf<CourseContent>()

        // A single Trainer object reused by all courses. Its third argument repeats word for word
        // the body of the last content section, so editing one text does not update the other.
        val trainer1 =
            Trainer(mImageTrainer, "Trainer",
                "In addition, for courses commencing between 8 April 2020 and 31 December 2020 (both dates inclusive),  IBF will give S$10/hour of eligible training & assessment hours for self-sponsored participants.\n" +
                        "\n" +
                        "For more information, please refer to IBF website.\n" +
                        "\n" +
                        "Note: Participants are required to bring their laptop for hands-on purpose",
                "Ally Tan")


        // Eight title-and-body sections, in the order they are meant to be shown. Line breaks in a
        // body are written as \n, and a paragraph break is a double \n, so layout changes mean
        // editing these literals.
        contentDetailCourse1.addAll(
            listOf(CourseContent("Introduction",
                "This course is designed for finance professionals who want to gain a deeper understanding and practical knowledge of investment and trading concepts, developed accordingly to IBF standards.\n" +
                        "\n" +
                        "This course is accredited under IBF standards. SkillsFuture credits can be used for this course."),
            CourseContent("Programme Objectives",
                "Equip participants with the professional knowledge of Fundamental and Technical Analysis\n" +
                        "Equip participants with practical skills in devising investment strategies and proper portfolio management techniques\n" +
                        "Enable participants to provide quality sales support and financial advice to their customers"),
            CourseContent("Target Audience",
                "Trading representative, finance professionals and investors who want to gain a deeper understanding and practical knowledge of investment and trading concepts"),
                CourseContent("Course Outline",
                    "Introduction to Equities Investment, how financial market ecosystem works and the impact of market trends\n" +
                            "Fundamental Analysis, to determine a company’s intrinsic value\n" +
                            "Technical Analysis, to determine the existence and strength of trends to forecast future price movements and market positions to take\n" +
                            "Behavioural Finance, to understand how individual irrational financial decisions can impact on investment decisions and performance of investments\n" +
                            "Complete Equities Investment System, to derive a process in making rational investment decisions through understanding of individual investment objective with active risk management and accounting techniques"),
                CourseContent("Learning Outcomes",
                    "Raise performance with improved awareness of financial markets and advisory skills\n" +
                            "Proving value to clients with improved client servicing skills\n" +
                            "Career progression in the financial industry towards senior dealers/remisiers and head of dealing team\n" +
                            "Building themselves as credible wealth-advisors and providing\n" +
                            "assurance to their clients"),
                CourseContent("SkillsFuture Credit",
                    "With effect from January 2016, Singaporeans aged 25 years and above who received their SkillsFuture Credit account activation letter will be eligible for an initial credit of $500 which can be used to pay for course fees for a range of eligible courses. SkillsFuture credits can be used for this course.\n" +
                            "\n" +
                            "For more information on how to claim your SkillsFuture credits, please refer to SkillsFuture website."),
                CourseContent("IBF – STS Funding",
                    "The IBF Standards Training Scheme (“IBF-STS”) provides funding for training and assessment programmes accredited under the IBF Standards. This scheme is eligible for company-sponsored or non-company sponsored participants who are Singapore Citizens or Singapore Permanent Residents, physically based in Singapore, and who have successfully completed an IBF-STS accredited programme. Financial Institutions (MAS licensed or exempt entities), involved in or supporting financial sector activities, are eligible to submit claims for company-sponsored participants.\n" +
                            "\n" +
                            "For all IBF-STS programmes commencing on or after 8 April 2020, MAS will enhance course fee subsidies for BOTH Singapore Citizens and Singapore Permanent Residents, physically based in Singapore, attending accredited or recognised courses up to 90%. IBF will provide an additional 5% in support in the form of IBF Credit, bringing the course fee subsidy up to 95%. This existing scheme will also be expanded to include workers in eligible FinTech firms."),
                CourseContent("Training Allowance Grant",
                    "In addition, for courses commencing between 8 April 2020 and 31 December 2020 (both dates inclusive),  IBF will give S$10/hour of eligible training & assessment hours for self-sponsored participants.\n" +
                            "\n" +
                            "For more information, please refer to IBF website.\n" +
                            "\n" +
                            "Note: Participants are required to bring their laptop for hands-on purpose"))
        )


        // Six entries that share one argument layout. By position they hold a cover image link,
        // title, summary, trainer label, avatar link, full price text, subsidised price text,
        // claim text, the shared section list and the shared trainer. The money figures are plain
        // text, not computed. The subsidised price is 5% of the full price (1926 × 0.05 = 96.30),
        // and the claim amount is 24 hours at 10 per hour (240). Changing one figure therefore
        // means editing the related strings by hand in every entry.
        mListDetail.addAll(
            listOf(
                CourseModel(
                    "https://s3-alpha-sig.figma.com/img/bba5/5714/33a022fd0e20d08e5f758fc024505ced?Expires=1642982400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                    "Making Investments Work",
                    "This course is designed for finance professionals who want to gain a deeper understanding and practical knowledge of investment and trading concepts, developed accordingly to IBF standards.",
                    JAY_CHIA_TRAINER,
                    mLinkAvatar,
                    "$1926 incl GST Price",
                    " $96.30 (after 95% ibf Grant)",
                    " TAG claimable after you have fulfilled the course requirements: $240 (24 hrs x 10/hr",
                    contentDetailCourse1,
                    trainer1),
                CourseModel(
                    "https://s3-alpha-sig.figma.com/img/5e33/b5b1/47720d6308a10f5503b255bc95dd1112?Expires=1642982400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                    "Lifetime Income Mastery",
                    "A course suitable for any individual to have the ability to build and manage their own multi-asset portfolios that are able to generate lifetime income for their retirement needs.",
                    JAY_CHIA_TRAINER,
                    mLinkAvatar,
                    "$1926 incl GST Price",
                    " $96.30 (after 95% ibf Grant)",
                    " TAG claimable after you have fulfilled the course requirements: $240 (24 hrs x 10/hr",
                    contentDetailCourse1,
                    trainer1),
                CourseModel(
                    "https://s3-alpha-sig.figma.com/img/257a/0989/ebd16b0a19a50ee69cd29a94597b3889?Expires=1642982400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                    "Technical Analysis System Trading Course",
                    "This course will help investors to develop hands-on Technical skills to analyze stocks in the Global Market, search for trading opportunities, risk management, traders’ psychology, maximize profit, and minimize losses.",
                    JAY_CHIA_TRAINER,
                    mLinkAvatar,
                    "$1926 incl GST Price",
                    " $96.30 (after 95% ibf Grant)",
                    " TAG claimable after you have fulfilled the course requirements: $240 (24 hrs x 10/hr",
                    contentDetailCourse1,
                    trainer1),
                CourseModel(
                    "https://s3-alpha-sig.figma.com/img/9e6e/ee5e/059938887ec76c303a7b285f764222ff?Expires=1642982400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                    "Master the Market",
                    "Looking to trade stocks for a living? Learn from Singapore’s award winning trader with an unbeatable trade record! Understand strategies that only a professional would use and why you must always avoid indicators.",
                    JAY_CHIA_TRAINER,
                    mLinkAvatar,
                    "$1926 incl GST Price",
                    " $96.30 (after 95% ibf Grant)",
                    " TAG claimable after you have fulfilled the course requirements: $240 (24 hrs x 10/hr",
                    contentDetailCourse1,
                    trainer1),
                CourseModel(
                    "https://s3-alpha-sig.figma.com/img/7c43/8960/25c0afe4c452549d18bdd998f4fa6eb6?Expires=1642982400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                    "Mastering Explosive Swings",
                    "Participants will obtain in-depth knowledge on how to trade a more volatile market with specific focus on Hong Kong & China markets (through “H” shares) which are likely to see more liquidity in view of polar shift in financial landscape. China and Hong Kong are currently 5th and 7th largest market by market capitalization.",
                    JAY_CHIA_TRAINER,
                    mLinkAvatar,
                    "$1926 incl GST Price",
                    " $96.30 (after 95% ibf Grant)",
                    " TAG claimable after you have fulfilled the course requirements: $240 (24 hrs x 10/hr",
                    contentDetailCourse1,
                    trainer1),
                CourseModel(
                    "https://s3-alpha-sig.figma.com/img/7fa5/4d2f/56f6eedaf4ee3ecf73e88e576fad16d9?Expires=1642982400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                    "Mastering Price Action",
                    "This course is designed for aspiring new traders who have the intention of managing a small boutique fund or new traders who want to be equipped with a new skill. In this intensive course, participants will be able to gain the fundamental knowledge of different building blocks for a successful trade and be able to understand and analyze different market conditions.",
                    JAY_CHIA_TRAINER,
                    mLinkAvatar,
                    "$1926 incl GST Price",
                    " $96.30 (after 95% ibf Grant)",
                    " TAG claimable after you have fulfilled the course requirements: $240 (24 hrs x 10/hr",
                    contentDetailCourse1,
                    trainer1),

                )
        )

        // Uses value rather than postValue, so observers are updated at once on the calling
        // thread. That thread must be the main thread.
        mListDetailCourses.value = mListDetail

    }

    companion object {
        /**
         * Trainer label given as the fourth argument to all six courses. It is private, so only
         * this class can read it.
         */
        private const val JAY_CHIA_TRAINER = "Alex Tan | Trainer"
    }


}
